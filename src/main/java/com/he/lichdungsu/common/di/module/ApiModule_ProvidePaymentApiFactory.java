/*
 * Dagger factory that produces a PaymentApi on each get by passing the Retrofit from its provider
 * to the module's providePaymentApi, caching nothing itself. A null result is turned into
 * NullPointerException by Preconditions.checkNotNull.
 */
package com.he.lichdungsu.common.di.module;

import com.he.lichdungsu.domain.api.PaymentApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final ApiModule module;

  /**
   * Asked for a Retrofit once per get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePaymentApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    return Preconditions.checkNotNull(
        module.providePaymentApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePaymentApiFactory(module, retrofitProvider);
  }
}
