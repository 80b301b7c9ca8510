/*
 * Dagger factory that produces a VanHanApi on every get by passing the Retrofit from its provider
 * to the module's provideVanHanApi, caching nothing itself. A null result makes
 * Preconditions.checkNotNull throw NullPointerException.
 */
package com.he.lichdungsu.common.di.module;

import com.he.lichdungsu.domain.api.VanHanApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideVanHanApiFactory implements Factory<VanHanApi> {
  private final ApiModule module;

  /**
   * Queried once per get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVanHanApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VanHanApi get() {
    return Preconditions.checkNotNull(
        module.provideVanHanApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VanHanApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVanHanApiFactory(module, retrofitProvider);
  }
}
