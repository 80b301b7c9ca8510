/*
 * Hands a SplashFragment its presenter via Dagger: the stored provider is asked for one
 * SplashPresenter per injectMembers call, and the result is assigned to the fragment's presenter
 * field.
 */
package com.he.lichdungsu.presentation.fragment;

import com.he.lichdungsu.presentation.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashFragment_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // A null fragment is rejected up front instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
