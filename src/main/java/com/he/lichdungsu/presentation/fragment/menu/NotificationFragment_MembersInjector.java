/*
 * Fills a notification list fragment's basePresenter and presenter fields from two Dagger
 * providers each time injectMembers is called. The providers are kept from construction.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter;
import com.he.lichdungsu.presentation.presenter.menu.NotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injected presenter types come from two packages: BaseMenuPresenter and
 * menu.NotificationPresenter.
 */
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<BaseMenuPresenter> basePresenterProvider;

  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationFragment_MembersInjector(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<NotificationPresenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<NotificationFragment> create(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<NotificationPresenter> presenterProvider) {
    return new NotificationFragment_MembersInjector(basePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Throws before touching any provider when the fragment is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // basePresenter is set before presenter; each comes from its own provider.
    instance.basePresenter = basePresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
