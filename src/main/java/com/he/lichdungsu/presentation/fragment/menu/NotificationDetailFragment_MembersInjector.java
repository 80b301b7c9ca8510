/*
 * Sets a notification detail fragment's two presenter fields from Dagger providers when
 * injectMembers is called. The providers are passed in once and kept. Each call to injectMembers
 * asks each of them again.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter;
import com.he.lichdungsu.presentation.presenter.NotificationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Used by Dagger to fill the fields of a fragment that it does not construct itself.
 */
public final class NotificationDetailFragment_MembersInjector implements MembersInjector<NotificationDetailFragment> {
  /**
   * Supplies the shared menu presenter placed in basePresenter.
   */
  private final Provider<BaseMenuPresenter> basePresenterProvider;

  private final Provider<NotificationDetailPresenter> presenterProvider;

  public NotificationDetailFragment_MembersInjector(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<NotificationDetailPresenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor; gives callers a factory that returns the MembersInjector interface.
   */
  public static MembersInjector<NotificationDetailFragment> create(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<NotificationDetailPresenter> presenterProvider) {
    return new NotificationDetailFragment_MembersInjector(basePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationDetailFragment instance) {
    // A null fragment is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each provider per injection; whether that yields a new or shared object depends
    // on how the providers are bound.
    instance.basePresenter = basePresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
