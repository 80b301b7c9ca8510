/*
 * Supplies RecoveryPresenter objects. Each get takes a Context and a UserApi from their providers,
 * builds the presenter with them in that order, and hands it to the members injector before
 * returning it. Unlike the login and register factories, this one passes no Gson.
 */
package com.he.lichdungsu.presentation.presenter.menu;

import android.content.Context;

import com.he.lichdungsu.domain.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecoveryPresenter_Factory implements Factory<RecoveryPresenter> {
  private final MembersInjector<RecoveryPresenter> recoveryPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserApi> userApiProvider;

  public RecoveryPresenter_Factory(
      MembersInjector<RecoveryPresenter> recoveryPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider) {
    this.recoveryPresenterMembersInjector = recoveryPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public RecoveryPresenter get() {
    // Each call creates a separate presenter.
    return MembersInjectors.injectMembers(
        recoveryPresenterMembersInjector,
        new RecoveryPresenter(contextProvider.get(), userApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<RecoveryPresenter> create(
      MembersInjector<RecoveryPresenter> recoveryPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider) {
    return new RecoveryPresenter_Factory(
        recoveryPresenterMembersInjector, contextProvider, userApiProvider);
  }
}
