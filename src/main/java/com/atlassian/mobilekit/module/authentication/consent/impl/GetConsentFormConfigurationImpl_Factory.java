/*
 * Constructs GetConsentFormConfigurationImpl through its constructor, with no module method in
 * between, from four dependencies: an AuthInternalApi, a ConsentHubServiceApi.Factory, an
 * AuthAnalytics and a NetworkManager. get() resolves each provider once per call and hands the
 * values to newInstance, which calls the constructor directly. It consumes the type that
 * ConsentModule_ProvideConsentHubServiceApiFactoryFactory yields. It produces the type that
 * ConsentModule_ProvideGetConsentFormConfigurationFactory takes as input, so it sits between those
 * two.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConsentFormConfigurationImpl_Factory implements Factory<GetConsentFormConfigurationImpl> {
  private final Provider<AuthInternalApi> authInternalApiProvider;

  private final Provider<ConsentHubServiceApi.Factory> serviceApiFactoryProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public GetConsentFormConfigurationImpl_Factory(
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<ConsentHubServiceApi.Factory> serviceApiFactoryProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.authInternalApiProvider = authInternalApiProvider;
    this.serviceApiFactoryProvider = serviceApiFactoryProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public GetConsentFormConfigurationImpl get() {
    // The four providers are read in constructor-argument order, and a new instance is built on
    // every call because nothing here caches it.
    return newInstance(authInternalApiProvider.get(), serviceApiFactoryProvider.get(), authAnalyticsProvider.get(), networkManagerProvider.get());
  }

  public static GetConsentFormConfigurationImpl_Factory create(
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<ConsentHubServiceApi.Factory> serviceApiFactoryProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new GetConsentFormConfigurationImpl_Factory(authInternalApiProvider, serviceApiFactoryProvider, authAnalyticsProvider, networkManagerProvider);
  }

  public static GetConsentFormConfigurationImpl newInstance(AuthInternalApi authInternalApi,
      ConsentHubServiceApi.Factory serviceApiFactory, AuthAnalytics authAnalytics,
      NetworkManager networkManager) {
    return new GetConsentFormConfigurationImpl(authInternalApi, serviceApiFactory, authAnalytics, networkManager);
  }
}
