/*
 * Assembles SplashPresenter objects for Dagger from four dependencies: a Context, a Gson instance,
 * a TokenApi and a UserApi. The constructor only stores the members injector and the four
 * providers, and nothing is resolved until get is called. get then reads each provider, constructs
 * the presenter and runs member injection on it, returning a new presenter each time.
 */
package com.he.lichdungsu.presentation.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.he.lichdungsu.domain.api.TokenApi;
import com.he.lichdungsu.domain.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<UserApi> userApiProvider;

  public SplashPresenter_Factory(MembersInjector<SplashPresenter> splashPresenterMembersInjector, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<TokenApi> tokenApiProvider, Provider<UserApi> userApiProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.tokenApiProvider = tokenApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SplashPresenter get() {
    // The arguments follow the presenter constructor's parameter order: context, Gson, token API,
    // then user API.
    return MembersInjectors.injectMembers(splashPresenterMembersInjector, new SplashPresenter(contextProvider.get(), gsonProvider.get(), tokenApiProvider.get(), userApiProvider.get()));
  }

  /**
   * create returns the same thing as the public constructor.
   */
  public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> splashPresenterMembersInjector, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<TokenApi> tokenApiProvider, Provider<UserApi> userApiProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, contextProvider, gsonProvider, tokenApiProvider, userApiProvider);
  }
}
