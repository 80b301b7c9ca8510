/*
 * Produces EventDetailPresenter objects for Dagger. The constructor stores a members injector and
 * providers for Context and EventApi. get reads both providers, constructs the presenter with
 * them, and then applies field injection to the new object before returning it. No instance is
 * kept, so each get returns a new presenter.
 */
package com.he.lichdungsu.presentation.presenter;

import android.content.Context;

import com.he.lichdungsu.domain.api.EventApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventDetailPresenter_Factory implements Factory<EventDetailPresenter> {
  private final MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventApi> eventApiProvider;

  public EventDetailPresenter_Factory(MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector, Provider<Context> contextProvider, Provider<EventApi> eventApiProvider) {
    this.eventDetailPresenterMembersInjector = eventDetailPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventDetailPresenter get() {
    // The arguments follow the presenter constructor's order: context before the event API.
    return MembersInjectors.injectMembers(eventDetailPresenterMembersInjector, new EventDetailPresenter(contextProvider.get(), eventApiProvider.get()));
  }

  public static Factory<EventDetailPresenter> create(MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector, Provider<Context> contextProvider, Provider<EventApi> eventApiProvider) {
    return new EventDetailPresenter_Factory(eventDetailPresenterMembersInjector, contextProvider, eventApiProvider);
  }
}
