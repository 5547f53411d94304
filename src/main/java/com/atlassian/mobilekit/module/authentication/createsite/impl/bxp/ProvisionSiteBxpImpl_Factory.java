/*
 * Wires ProvisionSiteBxpImpl from eight dependencies: auth configuration, analytics, network
 * manager, internal auth API, a BxpSignupServiceApi.Factory, a response parser, the provisioning
 * state repository and a CreateSiteExperiment. The constructor and create() only store providers.
 * get() resolves all eight left to right in that order and forwards them to newInstance, the one
 * place the target constructor is called. Callers that already hold the objects can call
 * newInstance directly and skip providers altogether.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment;
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionSiteBxpImpl_Factory implements Factory<ProvisionSiteBxpImpl> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthInternalApi> authInternalApiProvider;

  /**
   * Typed as the nested BxpSignupServiceApi.Factory type, so the implementation passed in is
   * whichever one the graph binds to that type.
   */
  private final Provider<BxpSignupServiceApi.Factory> serviceApiFactoryProvider;

  /**
   * Typed as the ParseProvisioningResponse interface, so the parser passed in is whichever
   * implementation the graph binds to that type.
   */
  private final Provider<ParseProvisioningResponse> parseProvisioningResponseProvider;

  private final Provider<ProvisioningStateRepository> repositoryProvider;

  private final Provider<CreateSiteExperiment> createSiteExperimentProvider;

  public ProvisionSiteBxpImpl_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<BxpSignupServiceApi.Factory> serviceApiFactoryProvider,
      Provider<ParseProvisioningResponse> parseProvisioningResponseProvider,
      Provider<ProvisioningStateRepository> repositoryProvider,
      Provider<CreateSiteExperiment> createSiteExperimentProvider) {
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authInternalApiProvider = authInternalApiProvider;
    this.serviceApiFactoryProvider = serviceApiFactoryProvider;
    this.parseProvisioningResponseProvider = parseProvisioningResponseProvider;
    this.repositoryProvider = repositoryProvider;
    this.createSiteExperimentProvider = createSiteExperimentProvider;
  }

  /**
   * Each call builds a fresh ProvisionSiteBxpImpl. If a provider throws, construction stops, and
   * providers earlier in the argument list will already have been called.
   */
  @Override
  public ProvisionSiteBxpImpl get() {
    return newInstance(authConfigProvider.get(), authAnalyticsProvider.get(), networkManagerProvider.get(), authInternalApiProvider.get(), serviceApiFactoryProvider.get(), parseProvisioningResponseProvider.get(), repositoryProvider.get(), createSiteExperimentProvider.get());
  }

  /**
   * Static equivalent of the constructor that checks nothing, so a null provider only surfaces as
   * an exception when get() runs.
   */
  public static ProvisionSiteBxpImpl_Factory create(Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<BxpSignupServiceApi.Factory> serviceApiFactoryProvider,
      Provider<ParseProvisioningResponse> parseProvisioningResponseProvider,
      Provider<ProvisioningStateRepository> repositoryProvider,
      Provider<CreateSiteExperiment> createSiteExperimentProvider) {
    return new ProvisionSiteBxpImpl_Factory(authConfigProvider, authAnalyticsProvider, networkManagerProvider, authInternalApiProvider, serviceApiFactoryProvider, parseProvisioningResponseProvider, repositoryProvider, createSiteExperimentProvider);
  }

  public static ProvisionSiteBxpImpl newInstance(AuthConfig authConfig,
      AuthAnalytics authAnalytics, NetworkManager networkManager, AuthInternalApi authInternalApi,
      BxpSignupServiceApi.Factory serviceApiFactory,
      ParseProvisioningResponse parseProvisioningResponse, ProvisioningStateRepository repository,
      CreateSiteExperiment createSiteExperiment) {
    return new ProvisionSiteBxpImpl(authConfig, authAnalytics, networkManager, authInternalApi, serviceApiFactory, parseProvisioningResponse, repository, createSiteExperiment);
  }
}
