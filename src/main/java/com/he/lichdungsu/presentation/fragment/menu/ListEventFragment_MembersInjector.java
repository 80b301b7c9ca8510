/*
 * Supplies a ListEventFragment with its two presenters from Dagger providers. The provider for
 * each field is captured at construction, and injectMembers asks each for a value in turn, base
 * presenter first. The fragment's basePresenter and presenter fields are written directly, so they
 * must stay visible within this package.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter;
import com.he.lichdungsu.presentation.presenter.menu.ListEventPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListEventFragment_MembersInjector implements MembersInjector<ListEventFragment> {
  private final Provider<BaseMenuPresenter> basePresenterProvider;

  private final Provider<ListEventPresenter> presenterProvider;

  public ListEventFragment_MembersInjector(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<ListEventPresenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListEventFragment> create(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<ListEventPresenter> presenterProvider) {
    return new ListEventFragment_MembersInjector(basePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ListEventFragment instance) {
    // Rejects a null fragment with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = basePresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
