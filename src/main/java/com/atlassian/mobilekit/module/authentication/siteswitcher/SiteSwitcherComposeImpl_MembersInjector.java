/*
 * Completes an already constructed SiteSwitcherComposeImpl by calling its inject method with a
 * ViewModelProviderFactory. Unlike the factories, it never creates the target object; the caller
 * must build it first and then pass it to injectMembers.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteSwitcherComposeImpl_MembersInjector implements MembersInjector<SiteSwitcherComposeImpl> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public SiteSwitcherComposeImpl_MembersInjector(
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SiteSwitcherComposeImpl> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new SiteSwitcherComposeImpl_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SiteSwitcherComposeImpl instance) {
    // The provider is resolved on every call, so each injected instance gets whatever factory the
    // provider returns at that time.
    injectInject(instance, factoryProvider.get());
  }

  /**
   * Static path used when a ViewModelProviderFactory is already resolved; it only forwards to the
   * instance's inject method.
   */
  public static void injectInject(SiteSwitcherComposeImpl instance,
      ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
