/*
 * Builds CommonTabCalendarHomePresenter instances for dependency injection. The four providers are
 * stored once. Each get call asks every provider for a value, passes the values to the presenter
 * constructor, and then hands the new object to the members injector for any field or method
 * injection. No dependency is resolved when the factory itself is built, so a dependency that
 * cannot be supplied only fails on the first get.
 */
package com.he.lichdungsu.presentation.presenter.home;

import android.content.Context;

import com.google.gson.Gson;
import com.he.lichdungsu.domain.api.EventApi;
import com.he.lichdungsu.domain.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonTabCalendarHomePresenter_Factory implements Factory<CommonTabCalendarHomePresenter> {
  /**
   * The members injector runs after construction, so the members it fills are not yet set while
   * the presenter constructor runs.
   */
  private final MembersInjector<CommonTabCalendarHomePresenter>
      commonTabCalendarHomePresenterMembersInjector;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EventApi> eventApiProvider;

  public CommonTabCalendarHomePresenter_Factory(
      MembersInjector<CommonTabCalendarHomePresenter> commonTabCalendarHomePresenterMembersInjector,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider,
      Provider<EventApi> eventApiProvider) {
    this.commonTabCalendarHomePresenterMembersInjector =
        commonTabCalendarHomePresenterMembersInjector;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public CommonTabCalendarHomePresenter get() {
    // The arguments must follow the constructor's order: Gson, then Context, then UserApi, then
    // EventApi. Each call makes a new presenter, and the providers are queried left to right.
    return MembersInjectors.injectMembers(
        commonTabCalendarHomePresenterMembersInjector,
        new CommonTabCalendarHomePresenter(
            gsonProvider.get(), contextProvider.get(), userApiProvider.get(), eventApiProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static Factory<CommonTabCalendarHomePresenter> create(
      MembersInjector<CommonTabCalendarHomePresenter> commonTabCalendarHomePresenterMembersInjector,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider,
      Provider<EventApi> eventApiProvider) {
    return new CommonTabCalendarHomePresenter_Factory(
        commonTabCalendarHomePresenterMembersInjector,
        gsonProvider,
        contextProvider,
        userApiProvider,
        eventApiProvider);
  }
}
