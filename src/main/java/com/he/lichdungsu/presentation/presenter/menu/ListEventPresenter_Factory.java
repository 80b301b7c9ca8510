/*
 * Supplies ListEventPresenter objects. On every get, a Context and an EventApi are taken from
 * their providers and passed to the presenter constructor in that order. The members injector then
 * runs on the new presenter before it is returned.
 */
package com.he.lichdungsu.presentation.presenter.menu;

import android.content.Context;

import com.he.lichdungsu.domain.api.EventApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListEventPresenter_Factory implements Factory<ListEventPresenter> {
  /**
   * The members injector runs only after the constructor returns, so injected members cannot be
   * used inside the constructor.
   */
  private final MembersInjector<ListEventPresenter> listEventPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventApi> eventApiProvider;

  public ListEventPresenter_Factory(
      MembersInjector<ListEventPresenter> listEventPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventApi> eventApiProvider) {
    this.listEventPresenterMembersInjector = listEventPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public ListEventPresenter get() {
    // Each call constructs a separate presenter.
    return MembersInjectors.injectMembers(
        listEventPresenterMembersInjector,
        new ListEventPresenter(contextProvider.get(), eventApiProvider.get()));
  }

  /**
   * Static shortcut that forwards to the constructor.
   */
  public static Factory<ListEventPresenter> create(
      MembersInjector<ListEventPresenter> listEventPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<EventApi> eventApiProvider) {
    return new ListEventPresenter_Factory(
        listEventPresenterMembersInjector, contextProvider, eventApiProvider);
  }
}
