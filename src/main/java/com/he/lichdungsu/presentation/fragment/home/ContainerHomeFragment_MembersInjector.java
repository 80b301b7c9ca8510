/*
 * Provides a ContainerHomeFragment with its presenter via Dagger. The provider passed to the
 * constructor or create is kept, and one ContainerHomePresenter is pulled from it into the
 * presenter field each time injectMembers runs.
 */
package com.he.lichdungsu.presentation.fragment.home;

import com.he.lichdungsu.presentation.presenter.ContainerHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContainerHomeFragment_MembersInjector implements MembersInjector<ContainerHomeFragment> {
  private final Provider<ContainerHomePresenter> presenterProvider;

  public ContainerHomeFragment_MembersInjector(
      Provider<ContainerHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContainerHomeFragment> create(
      Provider<ContainerHomePresenter> presenterProvider) {
    return new ContainerHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContainerHomeFragment instance) {
    // A null instance fails fast with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
