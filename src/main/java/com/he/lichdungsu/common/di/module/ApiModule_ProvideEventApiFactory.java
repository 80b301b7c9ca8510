/*
 * Dagger factory that yields an EventApi by passing the Retrofit from its provider to the module's
 * provideEventApi on every get, with no caching of its own. A null result makes
 * Preconditions.checkNotNull throw NullPointerException with the message given.
 */
package com.he.lichdungsu.common.di.module;

import com.he.lichdungsu.domain.api.EventApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideEventApiFactory implements Factory<EventApi> {
  private final ApiModule module;

  /**
   * Queried once per get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEventApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventApi get() {
    return Preconditions.checkNotNull(
        module.provideEventApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEventApiFactory(module, retrofitProvider);
  }
}
