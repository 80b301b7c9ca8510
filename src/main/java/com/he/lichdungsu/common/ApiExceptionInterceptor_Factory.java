/*
 * Dagger factory for ApiExceptionInterceptor: its single enum constant builds a new interceptor on
 * every get.
 */
package com.he.lichdungsu.common;

import dagger.internal.Factory;

public enum ApiExceptionInterceptor_Factory implements Factory<ApiExceptionInterceptor> {
  INSTANCE;

  @Override
  public ApiExceptionInterceptor get() {
    return new ApiExceptionInterceptor();
  }

  public static Factory<ApiExceptionInterceptor> create() {
    return INSTANCE;
  }
}
