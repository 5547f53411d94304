/*
 * Builds SignUpUseCaseImpl from a REST client, a network manager and analytics, the same three
 * inputs LoginUseCaseImpl_Factory uses. The providers are stored unresolved and each is read once,
 * in field order, on every get call. So every call returns a new use case, built from whatever the
 * providers return at that time.
 */
package com.atlassian.mobilekit.module.authentication.provider;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpUseCaseImpl_Factory implements Factory<SignUpUseCaseImpl> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public SignUpUseCaseImpl_Factory(Provider<RestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.restClientProvider = restClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  // Nothing is cached here: two get calls give two distinct SignUpUseCaseImpl objects, even when
  // every provider returns the same dependencies.
  @Override
  public SignUpUseCaseImpl get() {
    return newInstance(restClientProvider.get(), networkManagerProvider.get(), authAnalyticsProvider.get());
  }

  public static SignUpUseCaseImpl_Factory create(Provider<RestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new SignUpUseCaseImpl_Factory(restClientProvider, networkManagerProvider, authAnalyticsProvider);
  }

  // The three parameter types differ, so the arguments cannot be swapped without a compile error.
  // The method can also build the use case from ready values without any providers.
  public static SignUpUseCaseImpl newInstance(RestClient restClient, NetworkManager networkManager,
      AuthAnalytics authAnalytics) {
    return new SignUpUseCaseImpl(restClient, networkManager, authAnalytics);
  }
}
