/*
 * Injects the home calendar tab presenter into a CommonTabCalendarHomeFragment through Dagger. The
 * provider is stored at construction, and one presenter is pulled from it into commonPresenter on
 * each injectMembers call.
 */
package com.he.lichdungsu.presentation.fragment.home;

import com.he.lichdungsu.presentation.presenter.home.CommonTabCalendarHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonTabCalendarHomeFragment_MembersInjector implements MembersInjector<CommonTabCalendarHomeFragment> {
  private final Provider<CommonTabCalendarHomePresenter> commonPresenterProvider;

  public CommonTabCalendarHomeFragment_MembersInjector(
      Provider<CommonTabCalendarHomePresenter> commonPresenterProvider) {
    this.commonPresenterProvider = commonPresenterProvider;
  }

  public static MembersInjector<CommonTabCalendarHomeFragment> create(
      Provider<CommonTabCalendarHomePresenter> commonPresenterProvider) {
    return new CommonTabCalendarHomeFragment_MembersInjector(commonPresenterProvider);
  }

  @Override
  public void injectMembers(CommonTabCalendarHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only commonPresenter is set here. HiepKyFragment's injector sets a field of the same name
    // alongside its own presenter.
    instance.commonPresenter = commonPresenterProvider.get();
  }
}
