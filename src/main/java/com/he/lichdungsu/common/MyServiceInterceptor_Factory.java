/*
 * Dagger factory whose single enum constant builds a new MyServiceInterceptor on each get.
 */
package com.he.lichdungsu.common;

import dagger.internal.Factory;

public enum MyServiceInterceptor_Factory implements Factory<MyServiceInterceptor> {
  INSTANCE;

  @Override
  public MyServiceInterceptor get() {
    return new MyServiceInterceptor();
  }

  public static Factory<MyServiceInterceptor> create() {
    return INSTANCE;
  }
}
