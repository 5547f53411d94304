/*
 * Adapts SiteSwitcherPresenter_Factory to the SiteSwitcherPresenter.Factory interface. A caller's
 * create(appName, siteUrl) is forwarded unchanged to the delegate's get, which supplies the
 * remaining dependencies.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SiteSwitcherPresenter_Factory_Impl implements SiteSwitcherPresenter.Factory {
  private final SiteSwitcherPresenter_Factory delegateFactory;

  SiteSwitcherPresenter_Factory_Impl(SiteSwitcherPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SiteSwitcherPresenter create(String appName, String siteUrl) {
    return delegateFactory.get(appName, siteUrl);
  }

  // Wraps a new adapter in InstanceFactory, which hands back that same adapter on every get.
  // createFactoryProvider does the same but is typed as Dagger's own Provider.
  public static Provider<SiteSwitcherPresenter.Factory> create(
      SiteSwitcherPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new SiteSwitcherPresenter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SiteSwitcherPresenter.Factory> createFactoryProvider(
      SiteSwitcherPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new SiteSwitcherPresenter_Factory_Impl(delegateFactory));
  }
}
