/*
 * Supplies OAuthUseCase objects to Dagger by taking a rest client, a network manager and an
 * analytics object from their providers and passing them to
 * LibAuthTokenModule.provideOAuthUseCase. The get() method asks each provider again on every call.
 * The static create method builds the factory. The static provideOAuthUseCase method lets callers
 * run the module method without a factory.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideOAuthUseCaseFactory
    implements Factory<OAuthUseCase> {
  private final LibAuthTokenModule module;

  private final Provider<AuthTokenRestClient> restClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthTokenAnalytics> authAnalyticsProvider;

  public LibAuthTokenModule_ProvideOAuthUseCaseFactory(LibAuthTokenModule module,
      Provider<AuthTokenRestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthTokenAnalytics> authAnalyticsProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public OAuthUseCase get() {
    // Whether the three dependencies are shared or new on each call depends on how their providers
    // were bound, not on this factory.
    return provideOAuthUseCase(module, restClientProvider.get(), networkManagerProvider.get(), authAnalyticsProvider.get());
  }

  public static LibAuthTokenModule_ProvideOAuthUseCaseFactory create(LibAuthTokenModule module,
      Provider<AuthTokenRestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthTokenAnalytics> authAnalyticsProvider) {
    return new LibAuthTokenModule_ProvideOAuthUseCaseFactory(module, restClientProvider, networkManagerProvider, authAnalyticsProvider);
  }

  public static OAuthUseCase provideOAuthUseCase(LibAuthTokenModule instance,
      AuthTokenRestClient restClient, NetworkManager networkManager,
      AuthTokenAnalytics authAnalytics) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideOAuthUseCase(restClient, networkManager, authAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
