/*
 * Builds UpdateProvisioningSiteStatusImpl objects for Dagger from five injected providers:
 * analytics, network manager, provisioning state repository, internal auth API and a string-keyed
 * map of provisioning status data sources. The constructor only stores the providers and nothing
 * is resolved until get(). get() pulls one value from each provider and hands them to newInstance,
 * the single place that calls the target constructor. create() is a static equivalent of the
 * constructor, and newInstance() lets callers pass ready-made dependencies with no providers at
 * all.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class UpdateProvisioningSiteStatusImpl_Factory implements Factory<UpdateProvisioningSiteStatusImpl> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ProvisioningStateRepository> repositoryProvider;

  private final Provider<AuthInternalApi> authInternalApiProvider;

  /**
   * The whole map comes from this provider in one call; the factory looks up no key and adds no
   * entries.
   */
  private final Provider<Map<String, ProvisioningStatusDataSource>> provisioningStatusDataSourceProvider;

  public UpdateProvisioningSiteStatusImpl_Factory(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProvisioningStateRepository> repositoryProvider,
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<Map<String, ProvisioningStatusDataSource>> provisioningStatusDataSourceProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.authInternalApiProvider = authInternalApiProvider;
    this.provisioningStatusDataSourceProvider = provisioningStatusDataSourceProvider;
  }

  /**
   * Every call asks each provider again and builds a new instance, so any sharing of dependencies
   * comes only from how each provider is scoped. Java evaluates arguments left to right, so if one
   * provider throws, the earlier ones have already run and nothing is constructed.
   */
  @Override
  public UpdateProvisioningSiteStatusImpl get() {
    return newInstance(authAnalyticsProvider.get(), networkManagerProvider.get(), repositoryProvider.get(), authInternalApiProvider.get(), provisioningStatusDataSourceProvider.get());
  }

  public static UpdateProvisioningSiteStatusImpl_Factory create(
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<ProvisioningStateRepository> repositoryProvider,
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<Map<String, ProvisioningStatusDataSource>> provisioningStatusDataSourceProvider) {
    return new UpdateProvisioningSiteStatusImpl_Factory(authAnalyticsProvider, networkManagerProvider, repositoryProvider, authInternalApiProvider, provisioningStatusDataSourceProvider);
  }

  public static UpdateProvisioningSiteStatusImpl newInstance(AuthAnalytics authAnalytics,
      NetworkManager networkManager, ProvisioningStateRepository repository,
      AuthInternalApi authInternalApi,
      Map<String, ProvisioningStatusDataSource> provisioningStatusDataSource) {
    return new UpdateProvisioningSiteStatusImpl(authAnalytics, networkManager, repository, authInternalApi, provisioningStatusDataSource);
  }
}
