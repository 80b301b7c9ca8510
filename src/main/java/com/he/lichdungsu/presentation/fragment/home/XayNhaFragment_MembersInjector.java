/*
 * Gives the XayNha fragment its presenter for dagger's member injection. injectMembers takes one
 * value from the provider per call and assigns it to the fragment's presenter field.
 */
package com.he.lichdungsu.presentation.fragment.home;

import com.he.lichdungsu.presentation.presenter.home.XayNhaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XayNhaFragment_MembersInjector implements MembersInjector<XayNhaFragment> {
  private final Provider<XayNhaPresenter> presenterProvider;

  public XayNhaFragment_MembersInjector(Provider<XayNhaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<XayNhaFragment> create(
      Provider<XayNhaPresenter> presenterProvider) {
    return new XayNhaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(XayNhaFragment instance) {
    // A null instance is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaced on every call; the provider decides whether the instance is shared.
    instance.presenter = presenterProvider.get();
  }
}
