/*
 * Supplies HiepKyPresenter objects. Each get takes a SlideApi from its provider, passes it to the
 * constructor, and runs the members injector on the result before returning it.
 */
package com.he.lichdungsu.presentation.presenter.home;

import com.he.lichdungsu.domain.api.SlideApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HiepKyPresenter_Factory implements Factory<HiepKyPresenter> {
  private final MembersInjector<HiepKyPresenter> hiepKyPresenterMembersInjector;

  private final Provider<SlideApi> slideApiProvider;

  public HiepKyPresenter_Factory(
      MembersInjector<HiepKyPresenter> hiepKyPresenterMembersInjector,
      Provider<SlideApi> slideApiProvider) {
    this.hiepKyPresenterMembersInjector = hiepKyPresenterMembersInjector;
    this.slideApiProvider = slideApiProvider;
  }

  @Override
  public HiepKyPresenter get() {
    // A fresh presenter is built on every call. injectMembers returns the same instance it was
    // given, after injection.
    return MembersInjectors.injectMembers(
        hiepKyPresenterMembersInjector, new HiepKyPresenter(slideApiProvider.get()));
  }

  /**
   * Same result as calling the constructor directly with these two arguments.
   */
  public static Factory<HiepKyPresenter> create(
      MembersInjector<HiepKyPresenter> hiepKyPresenterMembersInjector,
      Provider<SlideApi> slideApiProvider) {
    return new HiepKyPresenter_Factory(hiepKyPresenterMembersInjector, slideApiProvider);
  }
}
