/*
 * Sets a profile fragment's basePresenter and presenter from two Dagger providers, asking both
 * again each time injectMembers is called.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter;
import com.he.lichdungsu.presentation.presenter.menu.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Used by Dagger to fill the fields of a fragment it does not construct.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<BaseMenuPresenter> basePresenterProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<ProfilePresenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<ProfilePresenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(basePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Throws on a null fragment before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // basePresenter is assigned first, then presenter.
    instance.basePresenter = basePresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
