/*
 * Dagger factory for the main Retrofit. Each get resolves the Gson, the logging interceptor, the
 * token interceptor and the error interceptor from their providers and passes them to
 * ApiModule.provideRetrofit, failing with NullPointerException if that returns null. The module
 * keeps the Retrofit it built first, so later gets return it unchanged.
 */
package com.he.lichdungsu.common.di.module;

import com.google.gson.Gson;
import com.he.lichdungsu.common.ApiExceptionInterceptor;
import com.he.lichdungsu.common.MyServiceInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRetrofit$app_productionReleaseFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Asked for an interceptor on every get, even when the module already holds a Retrofit; in that
   * case the one received goes unused.
   */
  private final Provider<MyServiceInterceptor> myServiceInterceptorProvider;

  private final Provider<ApiExceptionInterceptor> apiExceptionInterceptorProvider;

  public ApiModule_ProvideRetrofit$app_productionReleaseFactory(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<MyServiceInterceptor> myServiceInterceptorProvider,
      Provider<ApiExceptionInterceptor> apiExceptionInterceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.myServiceInterceptorProvider = myServiceInterceptorProvider;
    this.apiExceptionInterceptorProvider = apiExceptionInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved left to right in argument order before provideRetrofit runs, so a
    // provider that throws stops the call before the module's lock is taken.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get(), loggingInterceptorProvider.get(), myServiceInterceptorProvider.get(),
            apiExceptionInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<MyServiceInterceptor> myServiceInterceptorProvider,
      Provider<ApiExceptionInterceptor> apiExceptionInterceptorProvider) {
    return new ApiModule_ProvideRetrofit$app_productionReleaseFactory(
        module, gsonProvider, loggingInterceptorProvider, myServiceInterceptorProvider,
        apiExceptionInterceptorProvider);
  }
}
