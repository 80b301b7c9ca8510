/*
 * Supplies MenuPresenter objects from four providers: Context, Gson, UserApi and UtilApi. Each
 * provider is read on every get call, and the values go to the presenter constructor in that
 * order. The members injector then completes the new instance. The constructor only stores the
 * providers, so a failing dependency surfaces at get rather than when the factory is created.
 */
package com.he.lichdungsu.presentation.presenter.menu;

import android.content.Context;

import com.google.gson.Gson;
import com.he.lichdungsu.domain.api.UserApi;
import com.he.lichdungsu.domain.api.UtilApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final MembersInjector<MenuPresenter> menuPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Only this factory and the premium factory in the document take a UtilApi.
   */
  private final Provider<UtilApi> utilApiProvider;

  public MenuPresenter_Factory(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<UserApi> userApiProvider,
      Provider<UtilApi> utilApiProvider) {
    this.menuPresenterMembersInjector = menuPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.userApiProvider = userApiProvider;
    this.utilApiProvider = utilApiProvider;
  }

  @Override
  public MenuPresenter get() {
    // Each call builds a separate MenuPresenter, and the injector returns the same instance it
    // received.
    return MembersInjectors.injectMembers(
        menuPresenterMembersInjector,
        new MenuPresenter(
            contextProvider.get(),
            gsonProvider.get(),
            userApiProvider.get(),
            utilApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor, with the same parameter order.
   */
  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> menuPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<UserApi> userApiProvider,
      Provider<UtilApi> utilApiProvider) {
    return new MenuPresenter_Factory(
        menuPresenterMembersInjector,
        contextProvider,
        gsonProvider,
        userApiProvider,
        utilApiProvider);
  }
}
