/*
 * Supplies a RegisterFragment's presenter field from a Dagger provider. create builds the
 * injector, and injectMembers fills the field each time it is called.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import com.he.lichdungsu.presentation.presenter.menu.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(Provider<RegisterPresenter> presenterProvider) {
    return new RegisterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
