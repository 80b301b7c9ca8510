/*
 * Supplies NotificationPresenter objects. Each get reads one NotificationApi from its provider,
 * constructs the presenter with it, and passes the result through the members injector before
 * returning it.
 */
package com.he.lichdungsu.presentation.presenter.menu;

import com.he.lichdungsu.domain.api.NotificationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;

  /**
   * This provider is not read until get is called, so binding problems show up on the first
   * request.
   */
  private final Provider<NotificationApi> notificationApiProvider;

  public NotificationPresenter_Factory(
      MembersInjector<NotificationPresenter> notificationPresenterMembersInjector,
      Provider<NotificationApi> notificationApiProvider) {
    this.notificationPresenterMembersInjector = notificationPresenterMembersInjector;
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationPresenter get() {
    // Each call yields a fresh presenter.
    return MembersInjectors.injectMembers(
        notificationPresenterMembersInjector,
        new NotificationPresenter(notificationApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<NotificationPresenter> create(
      MembersInjector<NotificationPresenter> notificationPresenterMembersInjector,
      Provider<NotificationApi> notificationApiProvider) {
    return new NotificationPresenter_Factory(
        notificationPresenterMembersInjector, notificationApiProvider);
  }
}
