/*
 * Dagger factory that asks CommonModule for the application context on each get and throws
 * NullPointerException through Preconditions.checkNotNull if the module returns null; holding the
 * module keeps its Application reachable.
 */
package com.he.lichdungsu.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final CommonModule module;

  public CommonModule_ProvideApplicationContextFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(CommonModule module) {
    return new CommonModule_ProvideApplicationContextFactory(module);
  }
}
