/*
 * Supplies PremiumPresenter objects and takes the widest set of dependencies in the document: a
 * PaymentApi, a UtilApi, a UserApi, a Gson and a Context. They are stored as providers, and each
 * is read again on every get call. The values go to the presenter constructor, and the new
 * presenter then passes through the members injector before it is returned. Context is the last
 * constructor argument here, while the other factories that take one pass it first or second.
 */
package com.he.lichdungsu.presentation.presenter.menu;

import android.content.Context;

import com.google.gson.Gson;
import com.he.lichdungsu.domain.api.PaymentApi;
import com.he.lichdungsu.domain.api.UserApi;
import com.he.lichdungsu.domain.api.UtilApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PremiumPresenter_Factory implements Factory<PremiumPresenter> {
  private final MembersInjector<PremiumPresenter> premiumPresenterMembersInjector;

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<UtilApi> utilApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public PremiumPresenter_Factory(
      MembersInjector<PremiumPresenter> premiumPresenterMembersInjector,
      Provider<PaymentApi> paymentApiProvider,
      Provider<UtilApi> utilApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.premiumPresenterMembersInjector = premiumPresenterMembersInjector;
    this.paymentApiProvider = paymentApiProvider;
    this.utilApiProvider = utilApiProvider;
    this.userApiProvider = userApiProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PremiumPresenter get() {
    // The order must match the constructor: PaymentApi, UtilApi, UserApi, Gson, Context. Each call
    // creates a new presenter.
    return MembersInjectors.injectMembers(
        premiumPresenterMembersInjector,
        new PremiumPresenter(
            paymentApiProvider.get(),
            utilApiProvider.get(),
            userApiProvider.get(),
            gsonProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static shortcut for the constructor, with the same parameter order.
   */
  public static Factory<PremiumPresenter> create(
      MembersInjector<PremiumPresenter> premiumPresenterMembersInjector,
      Provider<PaymentApi> paymentApiProvider,
      Provider<UtilApi> utilApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new PremiumPresenter_Factory(
        premiumPresenterMembersInjector,
        paymentApiProvider,
        utilApiProvider,
        userApiProvider,
        gsonProvider,
        contextProvider);
  }
}
