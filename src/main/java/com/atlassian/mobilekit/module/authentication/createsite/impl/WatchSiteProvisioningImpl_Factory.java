/*
 * Assembles WatchSiteProvisioningImpl from eight dependencies: the per-account provisioning
 * updater and retriever, analytics, network manager, state repository, dynamic configuration, a
 * clock abstraction and the internal auth API. The providers are kept as final fields and resolved
 * only when get() runs, one get() per provider, in the order the constructor parameters are
 * declared. newInstance holds the sole call to the target constructor. Any change to that
 * constructor's signature therefore needs matching edits in the fields, the constructor, create(),
 * get() and newInstance.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchSiteProvisioningImpl_Factory implements Factory<WatchSiteProvisioningImpl> {
  private final Provider<UpdateProvisioningSitesForAccount> updateProvisioningSitesForAccountProvider;

  /**
   * Holds the RetrieveProvisionedSitesForAccount dependency and supplies the second argument,
   * matching the second constructor parameter of WatchSiteProvisioningImpl.
   */
  private final Provider<RetrieveProvisionedSitesForAccount> addProvisionedSitesToAccountProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ProvisioningStateRepository> repoProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  /**
   * The target gets the current time only through this injected CurrentTimeMillis, so the clock it
   * sees is whatever the graph binds here.
   */
  private final Provider<CurrentTimeMillis> currentTimeMillisProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public WatchSiteProvisioningImpl_Factory(
      Provider<UpdateProvisioningSitesForAccount> updateProvisioningSitesForAccountProvider,
      Provider<RetrieveProvisionedSitesForAccount> addProvisionedSitesToAccountProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProvisioningStateRepository> repoProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<CurrentTimeMillis> currentTimeMillisProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    this.updateProvisioningSitesForAccountProvider = updateProvisioningSitesForAccountProvider;
    this.addProvisionedSitesToAccountProvider = addProvisionedSitesToAccountProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.repoProvider = repoProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.currentTimeMillisProvider = currentTimeMillisProvider;
    this.authInternalProvider = authInternalProvider;
  }

  /**
   * Produces a new instance on every call. The eight parameter types are all distinct, so passing
   * the arguments in the wrong order fails to compile rather than silently swapping dependencies.
   */
  @Override
  public WatchSiteProvisioningImpl get() {
    return newInstance(updateProvisioningSitesForAccountProvider.get(), addProvisionedSitesToAccountProvider.get(), authAnalyticsProvider.get(), networkManagerProvider.get(), repoProvider.get(), dynamicConfigProvider.get(), currentTimeMillisProvider.get(), authInternalProvider.get());
  }

  /**
   * Static equivalent of the public constructor that performs no checks, so a null provider is
   * only noticed when get() dereferences it.
   */
  public static WatchSiteProvisioningImpl_Factory create(
      Provider<UpdateProvisioningSitesForAccount> updateProvisioningSitesForAccountProvider,
      Provider<RetrieveProvisionedSitesForAccount> addProvisionedSitesToAccountProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProvisioningStateRepository> repoProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<CurrentTimeMillis> currentTimeMillisProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    return new WatchSiteProvisioningImpl_Factory(updateProvisioningSitesForAccountProvider, addProvisionedSitesToAccountProvider, authAnalyticsProvider, networkManagerProvider, repoProvider, dynamicConfigProvider, currentTimeMillisProvider, authInternalProvider);
  }

  public static WatchSiteProvisioningImpl newInstance(
      UpdateProvisioningSitesForAccount updateProvisioningSitesForAccount,
      RetrieveProvisionedSitesForAccount addProvisionedSitesToAccount, AuthAnalytics authAnalytics,
      NetworkManager networkManager, ProvisioningStateRepository repo, DynamicConfig dynamicConfig,
      CurrentTimeMillis currentTimeMillis, AuthInternalApi authInternal) {
    return new WatchSiteProvisioningImpl(updateProvisioningSitesForAccount, addProvisionedSitesToAccount, authAnalytics, networkManager, repo, dynamicConfig, currentTimeMillis, authInternal);
  }
}
