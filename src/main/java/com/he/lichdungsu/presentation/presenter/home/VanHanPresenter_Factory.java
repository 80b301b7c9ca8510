/*
 * Supplies VanHanPresenter objects. Each get pulls a VanHanApi from its provider, constructs the
 * presenter with it, and runs the members injector on that presenter before returning it.
 */
package com.he.lichdungsu.presentation.presenter.home;

import com.he.lichdungsu.domain.api.VanHanApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VanHanPresenter_Factory implements Factory<VanHanPresenter> {
  private final MembersInjector<VanHanPresenter> vanHanPresenterMembersInjector;

  /**
   * This provider is read on every get and not when the factory is constructed, so the API is
   * resolved lazily.
   */
  private final Provider<VanHanApi> vanHanApiProvider;

  public VanHanPresenter_Factory(
      MembersInjector<VanHanPresenter> vanHanPresenterMembersInjector,
      Provider<VanHanApi> vanHanApiProvider) {
    this.vanHanPresenterMembersInjector = vanHanPresenterMembersInjector;
    this.vanHanApiProvider = vanHanApiProvider;
  }

  @Override
  public VanHanPresenter get() {
    return MembersInjectors.injectMembers(
        vanHanPresenterMembersInjector, new VanHanPresenter(vanHanApiProvider.get()));
  }

  public static Factory<VanHanPresenter> create(
      MembersInjector<VanHanPresenter> vanHanPresenterMembersInjector,
      Provider<VanHanApi> vanHanApiProvider) {
    // Takes the same arguments, in the same order, as the constructor.
    return new VanHanPresenter_Factory(vanHanPresenterMembersInjector, vanHanApiProvider);
  }
}
