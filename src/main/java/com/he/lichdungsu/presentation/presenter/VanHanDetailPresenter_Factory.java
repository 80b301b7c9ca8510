/*
 * Creates VanHanDetailPresenter objects for Dagger from a Context, a VanHanApi and a SlideApi. The
 * providers and the members injector are kept from construction. Each get call asks every provider
 * for a value and passes the three to the presenter's constructor in that order. It then applies
 * field injection before returning the object. create is another entry point that calls the
 * constructor.
 */
package com.he.lichdungsu.presentation.presenter;

import android.content.Context;

import com.he.lichdungsu.domain.api.SlideApi;
import com.he.lichdungsu.domain.api.VanHanApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VanHanDetailPresenter_Factory implements Factory<VanHanDetailPresenter> {
  private final MembersInjector<VanHanDetailPresenter> vanHanDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<VanHanApi> vanHanApiProvider;

  private final Provider<SlideApi> slideApiProvider;

  public VanHanDetailPresenter_Factory(MembersInjector<VanHanDetailPresenter> vanHanDetailPresenterMembersInjector, Provider<Context> contextProvider, Provider<VanHanApi> vanHanApiProvider, Provider<SlideApi> slideApiProvider) {
    this.vanHanDetailPresenterMembersInjector = vanHanDetailPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.vanHanApiProvider = vanHanApiProvider;
    this.slideApiProvider = slideApiProvider;
  }

  @Override
  public VanHanDetailPresenter get() {
    // Any exception from a provider or from the injector propagates out of get, so no partly built
    // presenter is returned.
    return MembersInjectors.injectMembers(vanHanDetailPresenterMembersInjector, new VanHanDetailPresenter(contextProvider.get(), vanHanApiProvider.get(), slideApiProvider.get()));
  }

  public static Factory<VanHanDetailPresenter> create(MembersInjector<VanHanDetailPresenter> vanHanDetailPresenterMembersInjector, Provider<Context> contextProvider, Provider<VanHanApi> vanHanApiProvider, Provider<SlideApi> slideApiProvider) {
    return new VanHanDetailPresenter_Factory(vanHanDetailPresenterMembersInjector, contextProvider, vanHanApiProvider, slideApiProvider);
  }
}
