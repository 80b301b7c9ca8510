/*
 * Fills in the NhiThapBatTu fragment's two presenter fields for dagger's member injection. create
 * wraps the two providers. Each injectMembers call then takes one value from each provider and
 * assigns it straight to the fragment, so commonPresenter and presenter must be visible in this
 * package.
 */
package com.he.lichdungsu.presentation.fragment.home;

import com.he.lichdungsu.presentation.presenter.home.CommonTabCalendarHomePresenter;
import com.he.lichdungsu.presentation.presenter.home.NhiThapBatTuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NhiThapBatTuFragment_MembersInjector implements MembersInjector<NhiThapBatTuFragment> {
  private final Provider<CommonTabCalendarHomePresenter> commonPresenterProvider;

  private final Provider<NhiThapBatTuPresenter> presenterProvider;

  public NhiThapBatTuFragment_MembersInjector(
      Provider<CommonTabCalendarHomePresenter> commonPresenterProvider,
      Provider<NhiThapBatTuPresenter> presenterProvider) {
    this.commonPresenterProvider = commonPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NhiThapBatTuFragment> create(
      Provider<CommonTabCalendarHomePresenter> commonPresenterProvider,
      Provider<NhiThapBatTuPresenter> presenterProvider) {
    return new NhiThapBatTuFragment_MembersInjector(commonPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NhiThapBatTuFragment instance) {
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks the providers again, so whether the fragment gets the same presenter objects
    // depends on how those providers are built.
    instance.commonPresenter = commonPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
