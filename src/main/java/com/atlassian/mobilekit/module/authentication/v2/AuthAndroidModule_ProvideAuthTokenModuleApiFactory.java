/*
 * Builds the AuthTokenModuleApi by calling the module's provideAuthTokenModuleApi with seven
 * inputs: an Android Context, the AuthConfig, an anonymous tracker, the device policy and device
 * compliance APIs, an ExperimentsClient and the AppTrustModuleApi. create() or the constructor
 * stores one provider per input. get() resolves all seven and passes them to the static helper.
 * The helper calls the module and rejects a null result. AppTrustModuleApi is also the type built
 * by the app-trust factory in this package.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvideAuthTokenModuleApiFactory implements Factory<AuthTokenModuleApi> {
  private final AuthAndroidModule module;

  /**
   * Each field below holds the provider for one argument of provideAuthTokenModuleApi; none holds
   * a resolved value.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  private final Provider<AppTrustModuleApi> appTrustModuleApiProvider;

  /**
   * The parameters must keep the order used by get() and the module method, because the
   * constructor copies each one into its matching field by position.
   */
  public AuthAndroidModule_ProvideAuthTokenModuleApiFactory(AuthAndroidModule module,
      Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AtlassianAnonymousTracking> trackerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<AppTrustModuleApi> appTrustModuleApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
    this.trackerProvider = trackerProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
    this.experimentsClientProvider = experimentsClientProvider;
    this.appTrustModuleApiProvider = appTrustModuleApiProvider;
  }

  @Override
  public AuthTokenModuleApi get() {
    // All seven providers are called on every get(), from left to right in the order context,
    // config, tracker, device policy, device compliance, experiments and app trust. An exception
    // from any of them stops the call, skipping the providers after it and the module method
    // itself. Nothing is cached, so each call repeats the full resolution.
    return provideAuthTokenModuleApi(module, contextProvider.get(), authConfigProvider.get(), trackerProvider.get(), devicePolicyApiProvider.get(), deviceComplianceModuleApiProvider.get(), experimentsClientProvider.get(), appTrustModuleApiProvider.get());
  }

  public static AuthAndroidModule_ProvideAuthTokenModuleApiFactory create(AuthAndroidModule module,
      Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AtlassianAnonymousTracking> trackerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<AppTrustModuleApi> appTrustModuleApiProvider) {
    // Returns a new factory each time; create() adds no logic beyond the constructor.
    return new AuthAndroidModule_ProvideAuthTokenModuleApiFactory(module, contextProvider, authConfigProvider, trackerProvider, devicePolicyApiProvider, deviceComplianceModuleApiProvider, experimentsClientProvider, appTrustModuleApiProvider);
  }

  public static AuthTokenModuleApi provideAuthTokenModuleApi(AuthAndroidModule module,
      Context context, AuthConfig authConfig, AtlassianAnonymousTracking tracker,
      DevicePolicyApi devicePolicyApi, DeviceComplianceModuleApi deviceComplianceModuleApi,
      ExperimentsClient experimentsClient, AppTrustModuleApi appTrustModuleApi) {
    // The static form lets a caller that already holds all seven dependencies apply the same
    // module call. A null return raises a NullPointerException instead of leaking out.
    return Preconditions.checkNotNullFromProvides(module.provideAuthTokenModuleApi(context, authConfig, tracker, devicePolicyApi, deviceComplianceModuleApi, experimentsClient, appTrustModuleApi));
  }
}
