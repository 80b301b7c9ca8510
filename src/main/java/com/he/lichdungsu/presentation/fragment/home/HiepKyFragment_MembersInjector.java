/*
 * Injects both presenters a HiepKyFragment uses through Dagger: the common home calendar tab
 * presenter and its own HiepKyPresenter. Each comes from its own provider, given to the
 * constructor or create in that order.
 */
package com.he.lichdungsu.presentation.fragment.home;

import com.he.lichdungsu.presentation.presenter.home.CommonTabCalendarHomePresenter;
import com.he.lichdungsu.presentation.presenter.home.HiepKyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiepKyFragment_MembersInjector implements MembersInjector<HiepKyFragment> {
  private final Provider<CommonTabCalendarHomePresenter> commonPresenterProvider;

  private final Provider<HiepKyPresenter> presenterProvider;

  public HiepKyFragment_MembersInjector(Provider<CommonTabCalendarHomePresenter> commonPresenterProvider,
      Provider<HiepKyPresenter> presenterProvider) {
    this.commonPresenterProvider = commonPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HiepKyFragment> create(
      Provider<CommonTabCalendarHomePresenter> commonPresenterProvider,
      Provider<HiepKyPresenter> presenterProvider) {
    return new HiepKyFragment_MembersInjector(commonPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HiepKyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in a fixed order, commonPresenter first. If the first provider throws,
    // presenter is left unset.
    instance.commonPresenter = commonPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
