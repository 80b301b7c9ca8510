/*
 * Supplies XayNhaPresenter objects from three providers: a Context, a XayNhaApi and a SlideApi.
 * Each provider is read on every get call and its value is passed straight to the presenter
 * constructor. The members injector then completes the new instance before it is returned.
 */
package com.he.lichdungsu.presentation.presenter.home;

import android.content.Context;

import com.he.lichdungsu.domain.api.SlideApi;
import com.he.lichdungsu.domain.api.XayNhaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XayNhaPresenter_Factory implements Factory<XayNhaPresenter> {
  private final MembersInjector<XayNhaPresenter> xayNhaPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the XayNhaApi, which is the second constructor argument.
   */
  private final Provider<XayNhaApi> apiProvider;

  private final Provider<SlideApi> slideApiProvider;

  public XayNhaPresenter_Factory(
      MembersInjector<XayNhaPresenter> xayNhaPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<XayNhaApi> apiProvider,
      Provider<SlideApi> slideApiProvider) {
    this.xayNhaPresenterMembersInjector = xayNhaPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.slideApiProvider = slideApiProvider;
  }

  @Override
  public XayNhaPresenter get() {
    // Context, XayNhaApi and SlideApi must stay in this order to match the constructor. The two
    // APIs are distinct types, so type checking rejects a swap between them.
    return MembersInjectors.injectMembers(
        xayNhaPresenterMembersInjector,
        new XayNhaPresenter(contextProvider.get(), apiProvider.get(), slideApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor, with the same parameter order.
   */
  public static Factory<XayNhaPresenter> create(
      MembersInjector<XayNhaPresenter> xayNhaPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<XayNhaApi> apiProvider,
      Provider<SlideApi> slideApiProvider) {
    return new XayNhaPresenter_Factory(
        xayNhaPresenterMembersInjector, contextProvider, apiProvider, slideApiProvider);
  }
}
