/*
 * Fills the two presenter fields of an EventDetailFragment from Dagger providers. create or the
 * constructor stores one provider per field, and injectMembers later takes a value from each and
 * writes it straight into the fragment. The fragment's basePresenter and presenter fields must
 * stay non-private and in this package, since they are assigned directly.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter;
import com.he.lichdungsu.presentation.presenter.EventDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector
    implements MembersInjector<EventDetailFragment> {
  private final Provider<BaseMenuPresenter> basePresenterProvider;

  private final Provider<EventDetailPresenter> presenterProvider;

  public EventDetailFragment_MembersInjector(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<EventDetailPresenter> presenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<BaseMenuPresenter> basePresenterProvider,
      Provider<EventDetailPresenter> presenterProvider) {
    return new EventDetailFragment_MembersInjector(basePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // A null fragment fails fast with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.basePresenter = basePresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
