/*
 * Supplies PhiTinhPresenter objects by calling the no-argument constructor and then letting the
 * members injector fill the new instance before it is returned.
 */
package com.he.lichdungsu.presentation.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PhiTinhPresenter_Factory implements Factory<PhiTinhPresenter> {
  private final MembersInjector<PhiTinhPresenter> phiTinhPresenterMembersInjector;

  public PhiTinhPresenter_Factory(
      MembersInjector<PhiTinhPresenter> phiTinhPresenterMembersInjector) {
    this.phiTinhPresenterMembersInjector = phiTinhPresenterMembersInjector;
  }

  @Override
  public PhiTinhPresenter get() {
    // Each call builds a new presenter; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        phiTinhPresenterMembersInjector, new PhiTinhPresenter());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<PhiTinhPresenter> create(
      MembersInjector<PhiTinhPresenter> phiTinhPresenterMembersInjector) {
    return new PhiTinhPresenter_Factory(phiTinhPresenterMembersInjector);
  }
}
