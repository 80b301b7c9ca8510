/*
 * Dagger factory that produces a UtilApi on every get by handing the Retrofit from its provider to
 * the module's provideUtilApi, with no caching of its own. Preconditions.checkNotNull throws
 * NullPointerException if the module returns null.
 */
package com.he.lichdungsu.common.di.module;

import com.he.lichdungsu.domain.api.UtilApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUtilApiFactory implements Factory<UtilApi> {
  private final ApiModule module;

  /**
   * Queried once per get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUtilApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UtilApi get() {
    return Preconditions.checkNotNull(
        module.provideUtilApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UtilApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUtilApiFactory(module, retrofitProvider);
  }
}
