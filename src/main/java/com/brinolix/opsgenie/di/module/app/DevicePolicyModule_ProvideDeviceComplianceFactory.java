/*
 * Supplies DeviceComplianceModuleApi, the widest binding in the device-policy group. Its five
 * inputs include the DevicePolicyApi and DevicePolicyCoreModuleApi bindings made by the other
 * DevicePolicyModule factories in this package, so compliance sits on top of those two. get()
 * resolves all five providers, then passes them with the module to the static helper. The helper
 * calls provideDeviceCompliance and rejects a null result.
 */
package com.brinolix.opsgenie.di.module.app;

import android.app.Application;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyModule_ProvideDeviceComplianceFactory implements Factory<DeviceComplianceModuleApi> {
  private final DevicePolicyModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Anonymous tracking is also an input to the core policy module, so both bindings receive
   * whatever the analytics factory produces.
   */
  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Fetching this provider builds the core policy API through its own factory, which asks for the
   * application, anonymous tracking and experiments client again.
   */
  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public DevicePolicyModule_ProvideDeviceComplianceFactory(DevicePolicyModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public DeviceComplianceModuleApi get() {
    // Providers are queried in argument order: application, tracking, policy, core policy,
    // experiments. An exception from any of them stops the call before the module runs. Because
    // the core policy provider may ask for tracking again, one get() here can reach the tracking
    // provider twice.
    return provideDeviceCompliance(module, applicationProvider.get(), anonymousTrackingProvider.get(), devicePolicyApiProvider.get(), devicePolicyCoreModuleApiProvider.get(), experimentsClientProvider.get());
  }

  public static DevicePolicyModule_ProvideDeviceComplianceFactory create(
      DevicePolicyModule module, Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new DevicePolicyModule_ProvideDeviceComplianceFactory(module, applicationProvider, anonymousTrackingProvider, devicePolicyApiProvider, devicePolicyCoreModuleApiProvider, experimentsClientProvider);
  }

  public static DeviceComplianceModuleApi provideDeviceCompliance(DevicePolicyModule instance,
      Application application, AtlassianAnonymousTracking anonymousTracking,
      DevicePolicyApi devicePolicyApi, DevicePolicyCoreModuleApi devicePolicyCoreModuleApi,
      ExperimentsClient experimentsClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // compliance API is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceCompliance(application, anonymousTracking, devicePolicyApi, devicePolicyCoreModuleApi, experimentsClient));
  }
}
