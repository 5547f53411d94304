/*
 * Sets a MobileAppSwitcherWrapper's appSwitcherProvider field, either through an instance made by
 * create() that holds a provider, or through the static setter that the generated component calls
 * directly.
 */
package com.atlassian.mobilekit.module.appswitcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileAppSwitcherWrapper_MembersInjector implements MembersInjector<MobileAppSwitcherWrapper> {
  private final Provider<AppSwitcher> appSwitcherProvider;

  public MobileAppSwitcherWrapper_MembersInjector(Provider<AppSwitcher> appSwitcherProvider) {
    this.appSwitcherProvider = appSwitcherProvider;
  }

  public static MembersInjector<MobileAppSwitcherWrapper> create(
      Provider<AppSwitcher> appSwitcherProvider) {
    return new MobileAppSwitcherWrapper_MembersInjector(appSwitcherProvider);
  }

  @Override
  public void injectMembers(MobileAppSwitcherWrapper instance) {
    injectAppSwitcherProvider(instance, appSwitcherProvider);
  }

  public static void injectAppSwitcherProvider(MobileAppSwitcherWrapper instance,
      Provider<AppSwitcher> appSwitcherProvider) {
    // Stores the provider, not a value; nothing is resolved here, and the field must be visible
    // from this package.
    instance.appSwitcherProvider = appSwitcherProvider;
  }
}
