/*
 * Supplies a BaseMenuFragment with its presenter through Dagger. The provider handed to create or
 * the constructor is kept, and each injectMembers call takes one presenter from it and writes it
 * into the fragment's basePresenter field.
 */
package com.he.lichdungsu.presentation.fragment;

import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMenuFragment_MembersInjector implements MembersInjector<BaseMenuFragment> {
  private final Provider<BaseMenuPresenter> basePresenterProvider;

  public BaseMenuFragment_MembersInjector(Provider<BaseMenuPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<BaseMenuFragment> create(
      Provider<BaseMenuPresenter> basePresenterProvider) {
    return new BaseMenuFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(BaseMenuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a fresh or a shared presenter depends on how the provider is scoped.
    instance.basePresenter = basePresenterProvider.get();
  }
}
