/*
 * Dagger members injector for CApplication: injectMembers fills the gson field from the provider
 * and rejects a null target with NullPointerException before touching it.
 */
package com.he.lichdungsu.common;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CApplication_MembersInjector implements MembersInjector<CApplication> {
  /**
   * Supplies the Gson assigned on each injectMembers call.
   */
  private final Provider<Gson> gsonProvider;

  public CApplication_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CApplication> create(Provider<Gson> gsonProvider) {
    return new CApplication_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(CApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }
}
