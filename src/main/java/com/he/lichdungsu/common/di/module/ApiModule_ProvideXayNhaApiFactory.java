/*
 * Dagger factory that yields a XayNhaApi on every get by giving the Retrofit from its provider to
 * the module's provideXayNhaApi, with no caching here. Preconditions.checkNotNull throws
 * NullPointerException if the module returns null.
 */
package com.he.lichdungsu.common.di.module;

import com.he.lichdungsu.domain.api.XayNhaApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideXayNhaApiFactory implements Factory<XayNhaApi> {
  private final ApiModule module;

  /**
   * Queried once per get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideXayNhaApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public XayNhaApi get() {
    return Preconditions.checkNotNull(
        module.provideXayNhaApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<XayNhaApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideXayNhaApiFactory(module, retrofitProvider);
  }
}
