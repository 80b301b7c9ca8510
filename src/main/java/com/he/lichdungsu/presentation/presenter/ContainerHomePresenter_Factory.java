/*
 * Creates ContainerHomePresenter objects for Dagger by combining constructor injection with member
 * injection. get pulls a Context and an EventApi from their providers and passes them to the
 * constructor. It then runs the members injector on the result, so the constructor arguments are
 * in place before any field injection happens. create is a static shorthand for the constructor.
 */
package com.he.lichdungsu.presentation.presenter;

import android.content.Context;

import com.he.lichdungsu.domain.api.EventApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContainerHomePresenter_Factory implements Factory<ContainerHomePresenter> {
  private final MembersInjector<ContainerHomePresenter> containerHomePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventApi> eventApiProvider;

  public ContainerHomePresenter_Factory(MembersInjector<ContainerHomePresenter> containerHomePresenterMembersInjector, Provider<Context> contextProvider, Provider<EventApi> eventApiProvider) {
    this.containerHomePresenterMembersInjector = containerHomePresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public ContainerHomePresenter get() {
    // The providers are asked on every call, so the presenter gets whatever instance each
    // provider's scope yields.
    return MembersInjectors.injectMembers(containerHomePresenterMembersInjector, new ContainerHomePresenter(contextProvider.get(), eventApiProvider.get()));
  }

  public static Factory<ContainerHomePresenter> create(MembersInjector<ContainerHomePresenter> containerHomePresenterMembersInjector, Provider<Context> contextProvider, Provider<EventApi> eventApiProvider) {
    return new ContainerHomePresenter_Factory(containerHomePresenterMembersInjector, contextProvider, eventApiProvider);
  }
}
