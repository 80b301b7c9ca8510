/*
 * Supplies LoginPresenter objects. Every get reads a Context, a Gson and a UserApi from the stored
 * providers and passes them to the presenter constructor. The members injector then finishes the
 * new object before it is returned.
 */
package com.he.lichdungsu.presentation.presenter.menu;

import android.content.Context;

import com.google.gson.Gson;
import com.he.lichdungsu.domain.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Gson is the second constructor argument here, after Context. The calendar home factory passes
   * Gson first instead.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<UserApi> userApiProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<UserApi> userApiProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public LoginPresenter get() {
    // A new presenter is built per call, and the providers are read left to right.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            contextProvider.get(), gsonProvider.get(), userApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<UserApi> userApiProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, contextProvider, gsonProvider, userApiProvider);
  }
}
