/*
 * Supplies ProfilePresenter objects. Every get reads a Context, a Gson and a UserApi from the
 * stored providers and passes them to the presenter constructor in that order. It then runs the
 * members injector on the result before returning it.
 */
package com.he.lichdungsu.presentation.presenter.menu;

import android.content.Context;

import com.google.gson.Gson;
import com.he.lichdungsu.domain.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * The members injector runs after construction, so whatever it sets is unavailable within the
   * ProfilePresenter constructor.
   */
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserApi> userApiProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<UserApi> userApiProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public ProfilePresenter get() {
    // A new presenter is built on every call, and the providers are read left to right.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(
            contextProvider.get(), gsonProvider.get(), userApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<UserApi> userApiProvider) {
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector, contextProvider, gsonProvider, userApiProvider);
  }
}
