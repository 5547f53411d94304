/*
 * Builds OAuthUseCase from an auth-token REST client, a network manager, an OAuthMetaDataProvider
 * and analytics. Construction only stores the four providers. get resolves them in field order on
 * each call and passes them to newInstance, which calls the OAuthUseCase constructor directly. The
 * metadata dependency has the type that OAuthMetaDataProvider_Factory builds.
 */
package com.atlassian.mobilekit.module.authentication.provider;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OAuthUseCase_Factory implements Factory<OAuthUseCase> {
  private final Provider<AuthTokenRestClient> restClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  // get resolves this third, after the REST client and network manager and before analytics. That
  // order only matters if the providers have side effects when called.
  private final Provider<OAuthMetaDataProvider> oauthMetaDataProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public OAuthUseCase_Factory(Provider<AuthTokenRestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<OAuthMetaDataProvider> oauthMetaDataProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.restClientProvider = restClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.oauthMetaDataProvider = oauthMetaDataProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  // Nothing is cached here: two get calls give two distinct OAuthUseCase objects, even when every
  // provider returns the same dependencies.
  @Override
  public OAuthUseCase get() {
    return newInstance(restClientProvider.get(), networkManagerProvider.get(), oauthMetaDataProvider.get(), authAnalyticsProvider.get());
  }

  public static OAuthUseCase_Factory create(Provider<AuthTokenRestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<OAuthMetaDataProvider> oauthMetaDataProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new OAuthUseCase_Factory(restClientProvider, networkManagerProvider, oauthMetaDataProvider, authAnalyticsProvider);
  }

  // The parameter order is REST client, network manager, metadata, analytics. All four types
  // differ, so a misordered call fails to compile rather than mixing values up.
  public static OAuthUseCase newInstance(AuthTokenRestClient restClient,
      NetworkManager networkManager, OAuthMetaDataProvider oauthMetaDataProvider,
      AuthAnalytics authAnalytics) {
    return new OAuthUseCase(restClient, networkManager, oauthMetaDataProvider, authAnalytics);
  }
}
