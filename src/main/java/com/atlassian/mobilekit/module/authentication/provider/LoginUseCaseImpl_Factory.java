/*
 * Builds LoginUseCaseImpl from a REST client, a network manager and analytics. The constructor
 * stores the three providers. get resolves them in that order on every call and passes the results
 * to newInstance, so each call yields a new use case. SignUpUseCaseImpl_Factory has the same
 * dependency shape.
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
public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  // Typed as RestClient, whereas OAuthUseCase_Factory takes an AuthTokenRestClient; the two
  // factories ask for different types.
  private final Provider<RestClient> restClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public LoginUseCaseImpl_Factory(Provider<RestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.restClientProvider = restClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  // Two get calls give two distinct LoginUseCaseImpl objects, even when every provider returns the
  // same dependencies. A null provider is not caught at construction and surfaces here as a
  // NullPointerException.
  @Override
  public LoginUseCaseImpl get() {
    return newInstance(restClientProvider.get(), networkManagerProvider.get(), authAnalyticsProvider.get());
  }

  public static LoginUseCaseImpl_Factory create(Provider<RestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new LoginUseCaseImpl_Factory(restClientProvider, networkManagerProvider, authAnalyticsProvider);
  }

  public static LoginUseCaseImpl newInstance(RestClient restClient, NetworkManager networkManager,
      AuthAnalytics authAnalytics) {
    return new LoginUseCaseImpl(restClient, networkManager, authAnalytics);
  }
}
