/*
 * Builds CreateSiteRepository instances from fourteen dependencies: analytics, the
 * CreateSiteNetworkAndStorageHandler, auth configuration, consent-form and experiment helpers, a
 * coroutine scope and main dispatcher, a network manager, site provisioning actions,
 * no-site-warning analytics and the internal auth API. The factory stores one provider per
 * dependency and resolves none until get() runs. get() then draws every value in field order and
 * passes them to newInstance, which calls the repository constructor in the same order. Because
 * the handler also comes through a provider, building a repository also obtains a handler along
 * with its own schedulers and scope.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration;
import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent;
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment;
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites;
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite;
import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CreateSiteRepository_Factory implements Factory<CreateSiteRepository> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * When this provider is the one from CreateSiteNetworkAndStorageHandler_Factory, each repository
   * gets a freshly constructed handler.
   */
  private final Provider<CreateSiteNetworkAndStorageHandler> networkAndStorageHandlerProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<GetConsentFormConfiguration> getConsentFormConfigurationProvider;

  private final Provider<CreateSiteExperiment> createSiteExperimentProvider;

  /**
   * This is the same CoroutineScope type the handler factory takes. The repository and its handler
   * therefore receive the same scope if the binding supplies one shared instance.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * A Kotlin CoroutineDispatcher rather than an RxJava Scheduler, unlike the scheduler providers
   * in the handler factory.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<WatchSiteProvisioning> watchProvisioningStatusProvider;

  private final Provider<GetProvisioningSites> getProvisioningSitesProvider;

  private final Provider<ProvisionSite> provisionSiteProvider;

  private final Provider<BuildProvisioningConsent> buildProvisioningConsentProvider;

  /**
   * Same NoSiteWarningAnalytics type that SitesAndProfileLoaderImpl_Factory takes, so both receive
   * whatever the graph binds for it.
   */
  private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;

  /**
   * The internal API provider is also used by SitesAndProfileLoaderImpl_Factory, so both objects
   * are wired to the same AuthInternalApi binding.
   */
  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Every one of the fourteen parameters has a distinct type, so a swapped argument fails to
   * compile rather than silently passing the wrong dependency.
   */
  public CreateSiteRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<CreateSiteNetworkAndStorageHandler> networkAndStorageHandlerProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<GetConsentFormConfiguration> getConsentFormConfigurationProvider,
      Provider<CreateSiteExperiment> createSiteExperimentProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<WatchSiteProvisioning> watchProvisioningStatusProvider,
      Provider<GetProvisioningSites> getProvisioningSitesProvider,
      Provider<ProvisionSite> provisionSiteProvider,
      Provider<BuildProvisioningConsent> buildProvisioningConsentProvider,
      Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    // These are assignments only and no provider is called, so building the factory cannot fail
    // because of a dependency.
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkAndStorageHandlerProvider = networkAndStorageHandlerProvider;
    this.authConfigProvider = authConfigProvider;
    this.getConsentFormConfigurationProvider = getConsentFormConfigurationProvider;
    this.createSiteExperimentProvider = createSiteExperimentProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.watchProvisioningStatusProvider = watchProvisioningStatusProvider;
    this.getProvisioningSitesProvider = getProvisioningSitesProvider;
    this.provisionSiteProvider = provisionSiteProvider;
    this.buildProvisioningConsentProvider = buildProvisioningConsentProvider;
    this.noSiteWarningAnalyticsProvider = noSiteWarningAnalyticsProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public CreateSiteRepository get() {
    // Resolves all fourteen providers left to right on every call before constructing anything. If
    // one provider throws, the repository is not created and the later providers are not reached.
    return newInstance(authAnalyticsProvider.get(), networkAndStorageHandlerProvider.get(), authConfigProvider.get(), getConsentFormConfigurationProvider.get(), createSiteExperimentProvider.get(), externalScopeProvider.get(), networkManagerProvider.get(), mainDispatcherProvider.get(), watchProvisioningStatusProvider.get(), getProvisioningSitesProvider.get(), provisionSiteProvider.get(), buildProvisioningConsentProvider.get(), noSiteWarningAnalyticsProvider.get(), authInternalProvider.get());
  }

  /**
   * Only forwards to the constructor without checking the providers, so a null provider shows up
   * as a NullPointerException the first time get() runs.
   */
  public static CreateSiteRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<CreateSiteNetworkAndStorageHandler> networkAndStorageHandlerProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<GetConsentFormConfiguration> getConsentFormConfigurationProvider,
      Provider<CreateSiteExperiment> createSiteExperimentProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<WatchSiteProvisioning> watchProvisioningStatusProvider,
      Provider<GetProvisioningSites> getProvisioningSitesProvider,
      Provider<ProvisionSite> provisionSiteProvider,
      Provider<BuildProvisioningConsent> buildProvisioningConsentProvider,
      Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    return new CreateSiteRepository_Factory(authAnalyticsProvider, networkAndStorageHandlerProvider, authConfigProvider, getConsentFormConfigurationProvider, createSiteExperimentProvider, externalScopeProvider, networkManagerProvider, mainDispatcherProvider, watchProvisioningStatusProvider, getProvisioningSitesProvider, provisionSiteProvider, buildProvisioningConsentProvider, noSiteWarningAnalyticsProvider, authInternalProvider);
  }

  /**
   * Direct construction path for ready-made values; each call returns a new repository, and the
   * factory keeps no reference to it.
   */
  public static CreateSiteRepository newInstance(AuthAnalytics authAnalytics,
      CreateSiteNetworkAndStorageHandler networkAndStorageHandler, AuthConfig authConfig,
      GetConsentFormConfiguration getConsentFormConfiguration,
      CreateSiteExperiment createSiteExperiment, CoroutineScope externalScope,
      NetworkManager networkManager, CoroutineDispatcher mainDispatcher,
      WatchSiteProvisioning watchProvisioningStatus, GetProvisioningSites getProvisioningSites,
      ProvisionSite provisionSite, BuildProvisioningConsent buildProvisioningConsent,
      NoSiteWarningAnalytics noSiteWarningAnalytics, AuthInternalApi authInternal) {
    return new CreateSiteRepository(authAnalytics, networkAndStorageHandler, authConfig, getConsentFormConfiguration, createSiteExperiment, externalScope, networkManager, mainDispatcher, watchProvisioningStatus, getProvisioningSites, provisionSite, buildProvisioningConsent, noSiteWarningAnalytics, authInternal);
  }
}
