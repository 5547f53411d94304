/*
 * Fills the presenterFactory field of an already-built SiteSwitcherImpl. injectMembers fetches one
 * SiteSwitcherPresenter.Factory from the stored provider and passes it to the static setter, which
 * assigns it directly.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteSwitcherImpl_MembersInjector implements MembersInjector<SiteSwitcherImpl> {
  private final Provider<SiteSwitcherPresenter.Factory> presenterFactoryProvider;

  public SiteSwitcherImpl_MembersInjector(
      Provider<SiteSwitcherPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<SiteSwitcherImpl> create(
      Provider<SiteSwitcherPresenter.Factory> presenterFactoryProvider) {
    return new SiteSwitcherImpl_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(SiteSwitcherImpl instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  public static void injectPresenterFactory(SiteSwitcherImpl instance,
      SiteSwitcherPresenter.Factory presenterFactory) {
    // A direct assignment, so the field must be visible within this package. A factory is stored
    // rather than a presenter, so presenters are made later from it.
    instance.presenterFactory = presenterFactory;
  }
}
