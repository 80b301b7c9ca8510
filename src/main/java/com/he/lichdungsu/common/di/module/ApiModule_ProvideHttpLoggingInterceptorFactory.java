/*
 * Dagger factory that returns the module's lazily cached HttpLoggingInterceptor, so repeated gets
 * yield the same instance; Preconditions.checkNotNull turns a null into NullPointerException.
 */
package com.he.lichdungsu.common.di.module;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * The module whose cached field backs every result.
   */
  private final ApiModule module;

  public ApiModule_ProvideHttpLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(ApiModule module) {
    return new ApiModule_ProvideHttpLoggingInterceptorFactory(module);
  }
}
