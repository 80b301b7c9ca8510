/*
 * Supplies NhiThapBatTuPresenter objects through the no-argument constructor. Every dependency the
 * presenter receives from this factory comes from the members injector, which is applied right
 * after construction.
 */
package com.he.lichdungsu.presentation.presenter.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NhiThapBatTuPresenter_Factory implements Factory<NhiThapBatTuPresenter> {
  private final MembersInjector<NhiThapBatTuPresenter> nhiThapBatTuPresenterMembersInjector;

  public NhiThapBatTuPresenter_Factory(
      MembersInjector<NhiThapBatTuPresenter> nhiThapBatTuPresenterMembersInjector) {
    this.nhiThapBatTuPresenterMembersInjector = nhiThapBatTuPresenterMembersInjector;
  }

  @Override
  public NhiThapBatTuPresenter get() {
    // Each call returns a new instance; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        nhiThapBatTuPresenterMembersInjector, new NhiThapBatTuPresenter());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<NhiThapBatTuPresenter> create(
      MembersInjector<NhiThapBatTuPresenter> nhiThapBatTuPresenterMembersInjector) {
    return new NhiThapBatTuPresenter_Factory(nhiThapBatTuPresenterMembersInjector);
  }
}
