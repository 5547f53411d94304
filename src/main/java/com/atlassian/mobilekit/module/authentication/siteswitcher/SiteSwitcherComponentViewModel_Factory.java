/*
 * Supplies SiteSwitcherComponentViewModel objects to Dagger, giving each one a
 * SiteSwitcherComponent.Factory rather than a finished component, so the view model builds its
 * component itself when it needs one.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteSwitcherComponentViewModel_Factory implements Factory<SiteSwitcherComponentViewModel> {
  /**
   * Provider of a component factory; resolving it yields the factory only, no component is built
   * here.
   */
  private final Provider<SiteSwitcherComponent.Factory> siteSwitcherComponentFactoryProvider;

  public SiteSwitcherComponentViewModel_Factory(
      Provider<SiteSwitcherComponent.Factory> siteSwitcherComponentFactoryProvider) {
    this.siteSwitcherComponentFactoryProvider = siteSwitcherComponentFactoryProvider;
  }

  @Override
  public SiteSwitcherComponentViewModel get() {
    // Each call fetches the component factory and constructs a new view model around it.
    return newInstance(siteSwitcherComponentFactoryProvider.get());
  }

  public static SiteSwitcherComponentViewModel_Factory create(
      Provider<SiteSwitcherComponent.Factory> siteSwitcherComponentFactoryProvider) {
    return new SiteSwitcherComponentViewModel_Factory(siteSwitcherComponentFactoryProvider);
  }

  /**
   * Direct construction from a component factory, bypassing the Provider.
   */
  public static SiteSwitcherComponentViewModel newInstance(
      SiteSwitcherComponent.Factory siteSwitcherComponentFactory) {
    return new SiteSwitcherComponentViewModel(siteSwitcherComponentFactory);
  }
}
