/*
 * Dagger factory that returns a SlideApi on each get by giving the Retrofit from its provider to
 * the module's provideSlideApi, with no caching here. Preconditions.checkNotNull throws
 * NullPointerException with the given message if the module returns null.
 */
package com.he.lichdungsu.common.di.module;

import com.he.lichdungsu.domain.api.SlideApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSlideApiFactory implements Factory<SlideApi> {
  private final ApiModule module;

  /**
   * Queried once per get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSlideApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SlideApi get() {
    return Preconditions.checkNotNull(
        module.provideSlideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SlideApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSlideApiFactory(module, retrofitProvider);
  }
}
