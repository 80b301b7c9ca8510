/*
 * Dagger factory that yields a TokenApi on each get by passing whatever Retrofit its provider
 * supplies to the module's provideTokenApi, caching nothing itself. A null result makes
 * Preconditions.checkNotNull throw NullPointerException with the message shown.
 */
package com.he.lichdungsu.common.di.module;

import com.he.lichdungsu.domain.api.TokenApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTokenApiFactory implements Factory<TokenApi> {
  private final ApiModule module;

  /**
   * The Retrofit source, fixed where this factory is created.
   */
  private final Provider<Retrofit> retrofitAdminProvider;

  public ApiModule_ProvideTokenApiFactory(ApiModule module, Provider<Retrofit> retrofitAdminProvider) {
    this.module = module;
    this.retrofitAdminProvider = retrofitAdminProvider;
  }

  @Override
  public TokenApi get() {
    return Preconditions.checkNotNull(
        module.provideTokenApi(retrofitAdminProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenApi> create(ApiModule module, Provider<Retrofit> retrofitAdminProvider) {
    return new ApiModule_ProvideTokenApiFactory(module, retrofitAdminProvider);
  }
}
