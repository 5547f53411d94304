/*
 * Builds the object graph for the auth token library. A factory null-checks the seven
 * caller-supplied inputs and hands them to a component, whose constructor wires one Provider per
 * dependency without building any objects yet. Providers are chained, so asking for the token
 * module API or a view model builds analytics, dynamic config, the REST client, the OAuth use case
 * and the rest on demand. Providers wrapped in DoubleCheck create their object once per component
 * and share it, while the others run their factory on every get. Activities receive view model
 * providers through inject, and getAuthTokenModuleApi returns one cached API object.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.idcore.authentication.openid.BrowserFinder;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig_Factory;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsers;
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsersImpl;
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsersImpl_Factory;
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity;
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity_MembersInjector;
import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository;
import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository_Factory;
import com.atlassian.mobilekit.module.authentication.openid.OAuthViewModel;
import com.atlassian.mobilekit.module.authentication.openid.OAuthViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.provider.OAuthMetaDataProvider;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase_Factory;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient_Factory;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl_Factory;
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule_Factory;
import com.atlassian.mobilekit.module.authentication.tokens.NetworkRequestTrackerImpl;
import com.atlassian.mobilekit.module.authentication.tokens.NetworkRequestTrackerImpl_Factory;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo_Factory;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo;
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo_Factory;
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity;
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity_MembersInjector;
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel;
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rx.Scheduler;

@SuppressWarnings("ALL")
public final class DaggerLibAuthTokenDiComponent {
  /**
   * Private so that components are only obtained through factory().
   */
  private DaggerLibAuthTokenDiComponent() {
  }

  /**
   * Each call returns a new Factory, and each create call on it yields an independent component
   * with its own set of cached objects.
   */
  public static LibAuthTokenDiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LibAuthTokenDiComponent.Factory {
    @Override
    public LibAuthTokenDiComponent create(Context context, AuthTokenConfig config,
        AtlassianAnonymousTracking atlassianAnonymousTracking,
        DevicePolicyApi devicePolicyApi,
        DeviceComplianceModuleApi deviceComplianceModuleApi,
        ExperimentsClient experimentsClient, AppTrustModuleApi appTrustModule) {
      // Any null input fails here with a NullPointerException, before any provider is wired.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(atlassianAnonymousTracking);
      Preconditions.checkNotNull(devicePolicyApi);
      Preconditions.checkNotNull(deviceComplianceModuleApi);
      Preconditions.checkNotNull(experimentsClient);
      Preconditions.checkNotNull(appTrustModule);
      return new LibAuthTokenDiComponentImpl(context, config, atlassianAnonymousTracking,
          devicePolicyApi, deviceComplianceModuleApi, experimentsClient, appTrustModule);
    }
  }

  /**
   * Holds the provider graph; the fields below are assigned only in initialize and never
   * reassigned.
   */
  private static final class LibAuthTokenDiComponentImpl implements LibAuthTokenDiComponent {
    private final LibAuthTokenDiComponentImpl libAuthTokenDiComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<AuthTokenConfig> authTokenConfigProvider;

    private Provider<DevicePolicyApi> devicePolicyApiProvider;

    private Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

    private Provider<AppTrustModuleApi> appTrustModuleProvider;

    private Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

    private Provider<ExperimentsClient> experimentsClientProvider;

    /**
     * Not cached, so each consumer of this provider gets its own DynamicConfig built from the
     * experiments client and timeouts.
     */
    private Provider<DynamicConfig> dynamicConfigProvider;

    private Provider<NetworkRequestTrackerImpl> networkRequestTrackerImplProvider;

    private Provider<NetworkRequestTracker> networkRequestTrackerProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<IsConnectedToVpnImpl> isConnectedToVpnImplProvider;

    private Provider<IsConnectedToVpn> provideIsConnectedToVpnProvider;

    private Provider<AuthTokenRestClient> authTokenRestClientProvider;

    private Provider<OAuthMetaDataProvider> provideOAuthDataProvider;

    /**
     * Cached through DoubleCheck in initialize, so every OAuthUseCase built by this component
     * shares one NetworkManager.
     */
    private Provider<NetworkManager> provideNetworkManagerProvider;

    private Provider<OAuthUseCase> oAuthUseCaseProvider;

    private Provider<Scheduler> provideIoSchedulerProvider;

    private Provider<Scheduler> provideMainSchedulerProvider;

    /**
     * Read only by the cached API provider in this component, so the AuthTokenModule is built at
     * most once, on the first API request.
     */
    private Provider<AuthTokenModule> authTokenModuleProvider;

    private Provider<AuthTokenModuleApi> provideAuthTokenModuleApiProvider;

    private Provider<AuthAnalytics> providesAuthAnalyticsProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<OAuthRepository> oAuthRepositoryProvider;

    private Provider<BrowserFinder> providesBrowserFinderProvider;

    private Provider<GetDeviceBrowsersImpl> getDeviceBrowsersImplProvider;

    private Provider<GetDeviceBrowsers> providesGetDeviceBrowsersProvider;

    private Provider<MDMInfo> mDMInfoProvider;

    private Provider<OAuthViewModel> oAuthViewModelProvider;

    private Provider<ManageBrowserSessionRepo> manageBrowserSessionRepoProvider;

    private Provider<ManageBrowserSessionViewModel> manageBrowserSessionViewModelProvider;

    /**
     * Only wires providers; no dependency object is created until a provider's get is called.
     */
    private LibAuthTokenDiComponentImpl(Context contextParam,
        AuthTokenConfig authTokenConfigParam,
        AtlassianAnonymousTracking atlassianAnonymousTrackingParam,
        DevicePolicyApi devicePolicyApiParam,
        DeviceComplianceModuleApi deviceComplianceModuleApiParam,
        ExperimentsClient experimentsClientParam, AppTrustModuleApi appTrustModuleParam) {

      initialize(contextParam, authTokenConfigParam, atlassianAnonymousTrackingParam, devicePolicyApiParam, deviceComplianceModuleApiParam, experimentsClientParam, appTrustModuleParam);

    }

    private void initialize(Context contextParam, AuthTokenConfig authTokenConfigParam,
        AtlassianAnonymousTracking atlassianAnonymousTrackingParam,
        DevicePolicyApi devicePolicyApiParam,
        DeviceComplianceModuleApi deviceComplianceModuleApiParam,
        ExperimentsClient experimentsClientParam, AppTrustModuleApi appTrustModuleParam) {
      // InstanceFactory wraps each caller-supplied object so it can be passed where a Provider is
      // expected, and its get returns that same object on every call.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.authTokenConfigProvider = InstanceFactory.create(authTokenConfigParam);
      this.devicePolicyApiProvider = InstanceFactory.create(devicePolicyApiParam);
      this.deviceComplianceModuleApiProvider = InstanceFactory.create(deviceComplianceModuleApiParam);
      this.appTrustModuleProvider = InstanceFactory.create(appTrustModuleParam);
      this.atlassianAnonymousTrackingProvider = InstanceFactory.create(atlassianAnonymousTrackingParam);
      this.experimentsClientProvider = InstanceFactory.create(experimentsClientParam);
      // Every line from here reads fields set by earlier lines, so the order is a dependency
      // order; moving a line above one it reads would hand a null provider to the factory being
      // created.
      this.dynamicConfigProvider = DynamicConfig_Factory.create(experimentsClientProvider, LibAuthTokenModule_ProvideTimeoutsFactory.create());
      // Not wrapped in DoubleCheck, so each consumer asks the module's provides method again and
      // gets whatever it returns.
      this.providesAuthAnalyticsProvider = LibAuthTokenModule_ProvidesAuthAnalyticsFactory.create(atlassianAnonymousTrackingProvider, dynamicConfigProvider);
      // Analytics is wired before the tracker because the tracker's factory captures the analytics
      // provider field as it stands at this moment.
      this.networkRequestTrackerImplProvider = NetworkRequestTrackerImpl_Factory.create(providesAuthAnalyticsProvider);
      this.networkRequestTrackerProvider = LibAuthTokenModule_NetworkRequestTrackerFactory.create(networkRequestTrackerImplProvider);
      // The ConnectivityManager comes from the context, feeds the VPN check implementation, and
      // that implementation is then exposed as the IsConnectedToVpn interface.
      this.provideConnectivityManagerProvider = LibAuthTokenModule_ProvideConnectivityManagerFactory.create(contextProvider);
      this.isConnectedToVpnImplProvider = IsConnectedToVpnImpl_Factory.create(provideConnectivityManagerProvider);
      this.provideIsConnectedToVpnProvider = LibAuthTokenModule_ProvideIsConnectedToVpnFactory.create(isConnectedToVpnImplProvider);
      // The REST client combines request tracking, dynamic config and the VPN check; it is not
      // cached, so each OAuthUseCase gets a fresh client.
      this.authTokenRestClientProvider = AuthTokenRestClient_Factory.create(networkRequestTrackerProvider, dynamicConfigProvider, provideIsConnectedToVpnProvider);
      // DoubleCheck builds the NetworkManager on the first get and returns that same object
      // afterwards, with locking so that concurrent first calls still produce one instance.
      this.provideNetworkManagerProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideNetworkManagerFactory.create(contextProvider));
      // The OAuth metadata provider is also cached and is built from the context plus the
      // analytics identifiers.
      this.provideOAuthDataProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideOAuthDataProviderFactory.create(contextProvider, LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory.create()));
      // OAuthUseCase is not cached, so the AuthTokenModule and each OAuthRepository get separate
      // use cases that still share the cached NetworkManager and metadata provider.
      this.oAuthUseCaseProvider = OAuthUseCase_Factory.create(authTokenRestClientProvider, provideNetworkManagerProvider, provideOAuthDataProvider, providesAuthAnalyticsProvider);
      // Both schedulers are cached, so every repository built here uses the same IO and main
      // Scheduler objects.
      this.provideIoSchedulerProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideIoSchedulerFactory.create());
      this.provideMainSchedulerProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideMainSchedulerFactory.create());
      // Builds the concrete module from the caller's context, config, device policy and app trust
      // inputs together with the use case, analytics and the email comparator.
      this.authTokenModuleProvider = AuthTokenModule_Factory.create(contextProvider, authTokenConfigProvider, devicePolicyApiProvider, oAuthUseCaseProvider, providesAuthAnalyticsProvider, appTrustModuleProvider, LibAuthTokenModule_ProvideEmailAddressComparatorFactory.create());
      // The cached API provider makes getAuthTokenModuleApi return the same object on every call,
      // and the AuthTokenModule is constructed only at that first call.
      this.provideAuthTokenModuleApiProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideAuthTokenModuleApiFactory.create(authTokenModuleProvider));
      this.provideDispatcherProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideDispatcherProviderFactory.create());
      // The repository combines the use case, the schedulers, the coroutine dispatcher provider,
      // policy and trust inputs, the email comparator and the timeouts; it is not cached, so every
      // view model gets its own repository.
      this.oAuthRepositoryProvider = OAuthRepository_Factory.create(oAuthUseCaseProvider, providesAuthAnalyticsProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, devicePolicyApiProvider, LibAuthTokenModule_ProvideEmailAddressComparatorFactory.create(), appTrustModuleProvider, provideDispatcherProvider, LibAuthTokenModule_ProvideTimeoutsFactory.create());
      // Browser discovery is a three-step chain: a finder built from the context, an
      // implementation using it, and that implementation exposed as the GetDeviceBrowsers
      // interface.
      this.providesBrowserFinderProvider = LibAuthTokenModule_ProvidesBrowserFinderFactory.create(contextProvider);
      this.getDeviceBrowsersImplProvider = GetDeviceBrowsersImpl_Factory.create(providesBrowserFinderProvider);
      this.providesGetDeviceBrowsersProvider = LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory.create(getDeviceBrowsersImplProvider);
      this.mDMInfoProvider = MDMInfo_Factory.create(contextProvider);
      // Not cached, so each get builds a new OAuthViewModel with a fresh repository, MDMInfo and
      // browser lookup.
      this.oAuthViewModelProvider = OAuthViewModel_Factory.create(authTokenConfigProvider, oAuthRepositoryProvider, providesAuthAnalyticsProvider, devicePolicyApiProvider, deviceComplianceModuleApiProvider, mDMInfoProvider, contextProvider, providesGetDeviceBrowsersProvider);
      this.manageBrowserSessionRepoProvider = ManageBrowserSessionRepo_Factory.create(providesAuthAnalyticsProvider);
      // The browser-session view model shares only the caller's inputs and its dependencies'
      // providers with the OAuth graph; its repository is rebuilt on every get.
      this.manageBrowserSessionViewModelProvider = ManageBrowserSessionViewModel_Factory.create(contextProvider, manageBrowserSessionRepoProvider, authTokenConfigProvider, mDMInfoProvider, providesAuthAnalyticsProvider);
    }

    @Override
    public void inject(OAuthActivity oAuthActivity) {
      // Delegates to a helper that returns the instance, so the public method itself stays void.
      injectOAuthActivity(oAuthActivity);
    }

    @Override
    public void inject(ManageBrowserSessionActivity manageBrowserSessionActivity) {
      injectManageBrowserSessionActivity(manageBrowserSessionActivity);
    }

    @Override
    public AuthTokenModuleApi getAuthTokenModuleApi() {
      // Every call returns the same cached API object once it has been built.
      return provideAuthTokenModuleApiProvider.get();
    }

    /**
     * Passes the view model provider rather than a view model, so the activity decides when to
     * call get, and each call builds a new view model.
     */
    private OAuthActivity injectOAuthActivity(OAuthActivity instance) {
      OAuthActivity_MembersInjector.injectInject$auth_android_release(instance, oAuthViewModelProvider);
      return instance;
    }

    private ManageBrowserSessionActivity injectManageBrowserSessionActivity(
        ManageBrowserSessionActivity instance) {
      // Like the OAuth activity, this activity receives a provider, so its view model is created
      // only when it calls get.
      ManageBrowserSessionActivity_MembersInjector.injectInject$auth_android_release(instance, manageBrowserSessionViewModelProvider);
      return instance;
    }
  }
}
