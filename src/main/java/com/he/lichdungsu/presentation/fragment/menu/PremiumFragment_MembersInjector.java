/*
 * Sets a premium fragment's basePresenter and presenter from two Dagger providers, which are
 * stored once and asked again on every injectMembers call.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter;
import com.he.lichdungsu.presentation.presenter.menu.PremiumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Used by Dagger to fill the fields of a fragment it does not construct.
 */
public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  private final Provider<BaseMenuPresenter> basePresenterProvider;

  private final Provider<PremiumPresenter> presenterProvider;

  public PremiumFragment_MembersInjector(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<PremiumPresenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PremiumFragment> create(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<PremiumPresenter> presenterProvider) {
    return new PremiumFragment_MembersInjector(basePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PremiumFragment instance) {
    // A null fragment is rejected with an exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again.
    instance.basePresenter = basePresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
