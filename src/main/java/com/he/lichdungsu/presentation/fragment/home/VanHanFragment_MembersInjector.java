/*
 * Gives the VanHan fragment its presenter for dagger's member injection. Each injectMembers call
 * takes one value from the provider and assigns it to the fragment's presenter field.
 */
package com.he.lichdungsu.presentation.fragment.home;

import com.he.lichdungsu.presentation.presenter.home.VanHanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VanHanFragment_MembersInjector implements MembersInjector<VanHanFragment> {
  private final Provider<VanHanPresenter> presenterProvider;

  public VanHanFragment_MembersInjector(Provider<VanHanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VanHanFragment> create(
      Provider<VanHanPresenter> presenterProvider) {
    return new VanHanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VanHanFragment instance) {
    // A null instance is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Set again on every call; the provider decides whether the instance is new.
    instance.presenter = presenterProvider.get();
  }
}
