/*
 * Assembles RetrieveProvisionedSitesForAccountImpl from seven collaborators: the internal auth
 * API, lookup and removal of provisioning sites, analytics, a network manager, a clock abstraction
 * and dynamic configuration. Each is held as a provider and resolved only when get() runs. Two of
 * them are interfaces, GetProvisioningSites and RemoveProvisioningSite, so the concrete classes
 * come from whatever the graph binds to those types.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites;
import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrieveProvisionedSitesForAccountImpl_Factory implements Factory<RetrieveProvisionedSitesForAccountImpl> {
  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Interface-typed, so this factory does not depend on GetProvisioningSitesImpl directly.
   */
  private final Provider<GetProvisioningSites> getProvisioningSitesProvider;

  /**
   * Bound in CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory to the module's wrapping of
   * RemoveProvisioningSiteImpl.
   */
  private final Provider<RemoveProvisioningSite> removeSiteProvisioningProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * CurrentTimeMillis has no import, so it is a type in this package; injecting it lets tests
   * supply a fixed time instead of the system clock.
   */
  private final Provider<CurrentTimeMillis> currentTimeMillisProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  /**
   * Constructor parameter order defines the order in which get() resolves the providers and the
   * order passed to newInstance.
   */
  public RetrieveProvisionedSitesForAccountImpl_Factory(
      Provider<AuthInternalApi> authInternalProvider,
      Provider<GetProvisioningSites> getProvisioningSitesProvider,
      Provider<RemoveProvisioningSite> removeSiteProvisioningProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CurrentTimeMillis> currentTimeMillisProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    this.authInternalProvider = authInternalProvider;
    this.getProvisioningSitesProvider = getProvisioningSitesProvider;
    this.removeSiteProvisioningProvider = removeSiteProvisioningProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.currentTimeMillisProvider = currentTimeMillisProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  @Override
  public RetrieveProvisionedSitesForAccountImpl get() {
    // Java evaluates arguments left to right, so the providers resolve in field order: auth API
    // first, dynamic config last. An exception in any one of them aborts construction before the
    // remaining ones are resolved.
    return newInstance(authInternalProvider.get(), getProvisioningSitesProvider.get(), removeSiteProvisioningProvider.get(), authAnalyticsProvider.get(), networkManagerProvider.get(), currentTimeMillisProvider.get(), dynamicConfigProvider.get());
  }

  /**
   * Static entry point that takes the same seven providers in the same order as the constructor;
   * no provider is resolved until get() is called.
   */
  public static RetrieveProvisionedSitesForAccountImpl_Factory create(
      Provider<AuthInternalApi> authInternalProvider,
      Provider<GetProvisioningSites> getProvisioningSitesProvider,
      Provider<RemoveProvisioningSite> removeSiteProvisioningProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CurrentTimeMillis> currentTimeMillisProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    return new RetrieveProvisionedSitesForAccountImpl_Factory(authInternalProvider, getProvisioningSitesProvider, removeSiteProvisioningProvider, authAnalyticsProvider, networkManagerProvider, currentTimeMillisProvider, dynamicConfigProvider);
  }

  /**
   * Accepts already-built collaborators and forwards them unchanged, in the same seven-position
   * order as the RetrieveProvisionedSitesForAccountImpl constructor. Reordering a parameter here
   * without changing the constructor fails to compile only where the types differ.
   */
  public static RetrieveProvisionedSitesForAccountImpl newInstance(AuthInternalApi authInternal,
      GetProvisioningSites getProvisioningSites, RemoveProvisioningSite removeSiteProvisioning,
      AuthAnalytics authAnalytics, NetworkManager networkManager,
      CurrentTimeMillis currentTimeMillis, DynamicConfig dynamicConfig) {
    return new RetrieveProvisionedSitesForAccountImpl(authInternal, getProvisioningSites, removeSiteProvisioning, authAnalytics, networkManager, currentTimeMillis, dynamicConfig);
  }
}
