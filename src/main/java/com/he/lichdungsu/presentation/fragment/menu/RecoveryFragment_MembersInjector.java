/*
 * Sets a recovery fragment's single presenter field from one Dagger provider each time
 * injectMembers is called.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import com.he.lichdungsu.presentation.presenter.menu.RecoveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the menu injectors, it has no base presenter provider, so basePresenter is not set here.
 */
public final class RecoveryFragment_MembersInjector implements MembersInjector<RecoveryFragment> {
  private final Provider<RecoveryPresenter> presenterProvider;

  public RecoveryFragment_MembersInjector(Provider<RecoveryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecoveryFragment> create(
      Provider<RecoveryPresenter> presenterProvider) {
    return new RecoveryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecoveryFragment instance) {
    // Throws on a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection.
    instance.presenter = presenterProvider.get();
  }
}
