/*
 * Fills in the PhiTinh fragment's shared calendar presenter and its own presenter for dagger's
 * member injection. injectMembers takes one value from each provider per call and assigns it
 * directly to the fragment's fields.
 */
package com.he.lichdungsu.presentation.fragment.home;

import com.he.lichdungsu.presentation.presenter.home.CommonTabCalendarHomePresenter;
import com.he.lichdungsu.presentation.presenter.home.PhiTinhPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhiTinhFragment_MembersInjector implements MembersInjector<PhiTinhFragment> {
  private final Provider<CommonTabCalendarHomePresenter> commonPresenterProvider;

  private final Provider<PhiTinhPresenter> presenterProvider;

  public PhiTinhFragment_MembersInjector(
      Provider<CommonTabCalendarHomePresenter> commonPresenterProvider,
      Provider<PhiTinhPresenter> presenterProvider) {
    this.commonPresenterProvider = commonPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhiTinhFragment> create(
      Provider<CommonTabCalendarHomePresenter> commonPresenterProvider,
      Provider<PhiTinhPresenter> presenterProvider) {
    return new PhiTinhFragment_MembersInjector(commonPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PhiTinhFragment instance) {
    // A null instance is rejected with NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call, so injecting twice replaces whatever presenters the
    // fragment held before.
    instance.commonPresenter = commonPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
