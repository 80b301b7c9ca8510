/*
 * Makes NotificationDetailPresenter objects for Dagger from one dependency. get obtains a
 * NotificationApi from its provider, passes it to the presenter's constructor, then hands the
 * object to the members injector to fill any injected fields. The static create method only wraps
 * the constructor, so both paths give the same factory.
 */
package com.he.lichdungsu.presentation.presenter;

import com.he.lichdungsu.domain.api.NotificationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationDetailPresenter_Factory implements Factory<NotificationDetailPresenter> {
  private final MembersInjector<NotificationDetailPresenter> notificationDetailPresenterMembersInjector;

  private final Provider<NotificationApi> notificationApiProvider;

  public NotificationDetailPresenter_Factory(MembersInjector<NotificationDetailPresenter> notificationDetailPresenterMembersInjector, Provider<NotificationApi> notificationApiProvider) {
    this.notificationDetailPresenterMembersInjector = notificationDetailPresenterMembersInjector;
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationDetailPresenter get() {
    // Field injection runs after construction, so injected fields are not yet set inside the
    // presenter's constructor.
    return MembersInjectors.injectMembers(notificationDetailPresenterMembersInjector, new NotificationDetailPresenter(notificationApiProvider.get()));
  }

  public static Factory<NotificationDetailPresenter> create(MembersInjector<NotificationDetailPresenter> notificationDetailPresenterMembersInjector, Provider<NotificationApi> notificationApiProvider) {
    return new NotificationDetailPresenter_Factory(notificationDetailPresenterMembersInjector, notificationApiProvider);
  }
}
