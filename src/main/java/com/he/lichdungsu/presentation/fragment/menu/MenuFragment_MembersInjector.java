/*
 * Fills a MenuFragment's basePresenter and then its presenter from the Dagger providers given to
 * create or the constructor. Both fields are written directly, so neither may become private or
 * move out of this package. Nothing is cached here: each injectMembers call asks the providers
 * again.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter;
import com.he.lichdungsu.presentation.presenter.menu.MenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<BaseMenuPresenter> basePresenterProvider;

  private final Provider<MenuPresenter> presenterProvider;

  public MenuFragment_MembersInjector(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<MenuPresenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<MenuPresenter> presenterProvider) {
    return new MenuFragment_MembersInjector(basePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Injecting into null is refused with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = basePresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
