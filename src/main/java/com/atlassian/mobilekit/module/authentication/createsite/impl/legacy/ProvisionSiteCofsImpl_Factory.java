/*
 * Builds ProvisionSiteCofsImpl objects for Dagger from seven providers: analytics, the internal
 * auth API, sign-up use cases, config, the provisioning state repository, the network manager and
 * an IO coroutine dispatcher. The constructor and create only store the providers, so nothing is
 * resolved until get() runs. Each get() resolves every provider once and passes the values to
 * newInstance, which is the one place that calls the ProvisionSiteCofsImpl constructor.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.legacy;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvisionSiteCofsImpl_Factory implements Factory<ProvisionSiteCofsImpl> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<SignUpUseCases> signUpUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<ProvisioningStateRepository> repoProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The providers are kept without null checks, so a null provider shows up only as a
   * NullPointerException when get() dereferences it.
   */
  public ProvisionSiteCofsImpl_Factory(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<SignUpUseCases> signUpUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<ProvisioningStateRepository> repoProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.authInternalProvider = authInternalProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.repoProvider = repoProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProvisionSiteCofsImpl get() {
    // Java evaluates the arguments left to right, so the seven providers are queried in the order
    // written here, analytics first and dispatcher last. If one of them throws, the rest are not
    // asked and no instance is built.
    return newInstance(authAnalyticsProvider.get(), authInternalProvider.get(), signUpUseCaseProvider.get(), authConfigProvider.get(), repoProvider.get(), networkManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static ProvisionSiteCofsImpl_Factory create(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<SignUpUseCases> signUpUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<ProvisioningStateRepository> repoProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProvisionSiteCofsImpl_Factory(authAnalyticsProvider, authInternalProvider, signUpUseCaseProvider, authConfigProvider, repoProvider, networkManagerProvider, ioDispatcherProvider);
  }

  /**
   * The arguments map by position to the constructor's parameters, and each call yields a new
   * object. It can also be called directly with values that are already resolved, which skips the
   * providers.
   */
  public static ProvisionSiteCofsImpl newInstance(AuthAnalytics authAnalytics,
      AuthInternalApi authInternal, SignUpUseCases signUpUseCase, AuthConfig authConfig,
      ProvisioningStateRepository repo, NetworkManager networkManager,
      CoroutineDispatcher ioDispatcher) {
    return new ProvisionSiteCofsImpl(authAnalytics, authInternal, signUpUseCase, authConfig, repo, networkManager, ioDispatcher);
  }
}
