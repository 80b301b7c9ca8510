/*
 * Fills a VanHanDetailFragment's presenter field from a Dagger provider, taking one
 * VanHanDetailPresenter from it on each injectMembers call. The static create factory is
 * equivalent to calling the constructor.
 */
package com.he.lichdungsu.presentation.fragment;

import com.he.lichdungsu.presentation.presenter.VanHanDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VanHanDetailFragment_MembersInjector implements MembersInjector<VanHanDetailFragment> {
  private final Provider<VanHanDetailPresenter> presenterProvider;

  public VanHanDetailFragment_MembersInjector(Provider<VanHanDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VanHanDetailFragment> create(
      Provider<VanHanDetailPresenter> presenterProvider) {
    return new VanHanDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VanHanDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is written directly, so it must stay non-private and visible to this
    // package.
    instance.presenter = presenterProvider.get();
  }
}
