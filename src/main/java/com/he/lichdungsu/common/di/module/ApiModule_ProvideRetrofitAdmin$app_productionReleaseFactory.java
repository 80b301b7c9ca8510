/*
 * Dagger factory that gets the Gson and the logging interceptor from its providers and hands them
 * to ApiModule.provideRetrofitAdmin on each get. The module keeps the first Retrofit it builds, so
 * later gets return that one. A null return is turned into NullPointerException by
 * Preconditions.checkNotNull.
 */
package com.he.lichdungsu.common.di.module;

import com.google.gson.Gson;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRetrofitAdmin$app_productionReleaseFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideRetrofitAdmin$app_productionReleaseFactory(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every get, even when the cached Retrofit leaves their values
    // unused.
    return Preconditions.checkNotNull(
        module.provideRetrofitAdmin(gsonProvider.get(), loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideRetrofitAdmin$app_productionReleaseFactory(module, gsonProvider, loggingInterceptorProvider);
  }
}
