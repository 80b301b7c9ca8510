/*
 * Builds BaseMenuPresenter instances for Dagger. get calls the no-argument constructor and then
 * passes the new object through the stored members injector, so injected fields are set before the
 * presenter is returned.
 */
package com.he.lichdungsu.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BaseMenuPresenter_Factory implements Factory<BaseMenuPresenter> {
  private final MembersInjector<BaseMenuPresenter> baseMenuPresenterMembersInjector;

  public BaseMenuPresenter_Factory(MembersInjector<BaseMenuPresenter> baseMenuPresenterMembersInjector) {
    this.baseMenuPresenterMembersInjector = baseMenuPresenterMembersInjector;
  }

  @Override
  public BaseMenuPresenter get() {
    // Each call creates a new presenter, and nothing is cached here.
    return MembersInjectors.injectMembers(baseMenuPresenterMembersInjector, new BaseMenuPresenter());
  }

  public static Factory<BaseMenuPresenter> create(MembersInjector<BaseMenuPresenter> baseMenuPresenterMembersInjector) {
    return new BaseMenuPresenter_Factory(baseMenuPresenterMembersInjector);
  }
}
