/*
 * Supplies RegisterPresenter objects. Every get reads a Context, a Gson and a UserApi from the
 * stored providers and passes them to the presenter constructor in that order. The members
 * injector then completes the new instance before it is returned.
 */
package com.he.lichdungsu.presentation.presenter.menu;

import android.content.Context;

import com.google.gson.Gson;
import com.he.lichdungsu.domain.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * The members injector is applied after the constructor, so the members it sets cannot be relied
   * on inside the constructor.
   */
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserApi> userApiProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<UserApi> userApiProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public RegisterPresenter get() {
    // A new presenter is built per call, and the providers are read left to right. The injector
    // returns the instance it was given.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(
            contextProvider.get(), gsonProvider.get(), userApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<UserApi> userApiProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector, contextProvider, gsonProvider, userApiProvider);
  }
}
