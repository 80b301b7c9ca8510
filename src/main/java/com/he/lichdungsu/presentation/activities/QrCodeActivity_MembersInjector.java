/*
 * Fills QrCodeActivity's paymentApi and gson fields from two providers. create and the constructor
 * only store the providers. Each injectMembers call asks each provider once, so the activity gets
 * whatever instance that provider hands out at that moment.
 */
package com.he.lichdungsu.presentation.activities;

import com.google.gson.Gson;
import com.he.lichdungsu.domain.api.PaymentApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<Gson> gsonProvider;

  public QrCodeActivity_MembersInjector(
      Provider<PaymentApi> paymentApiProvider, Provider<Gson> gsonProvider) {
    this.paymentApiProvider = paymentApiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<QrCodeActivity> create(
      Provider<PaymentApi> paymentApiProvider, Provider<Gson> gsonProvider) {
    return new QrCodeActivity_MembersInjector(paymentApiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    // A null activity is rejected at once instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.paymentApi = paymentApiProvider.get();
    instance.gson = gsonProvider.get();
  }
}
