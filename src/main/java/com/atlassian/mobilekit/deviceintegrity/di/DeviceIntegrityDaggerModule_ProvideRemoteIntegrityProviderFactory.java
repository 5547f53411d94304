/*
 * Produces a RemoteIntegrityProvider for Dagger from six inputs, the most of any factory here:
 * storage, the device policy API, a MobileKitScheduler, a DispatcherProvider, the app trust module
 * API and analytics. Construction only records the module and the six Providers. Each get()
 * resolves all six, then the static provideRemoteIntegrityProvider passes them to the module and
 * rejects a null return. Nothing is memoised, so each get() repeats every lookup and the module
 * call.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Because Factory extends Provider, this object can itself be passed as a Provider of
 * RemoteIntegrityProvider.
 */
public final class DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory implements Factory<RemoteIntegrityProvider> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<MobileKitScheduler> mobileKitSchedulerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AppTrustModuleApi> appTrustModuleApiProvider;

  private final Provider<DeviceIntegrityAnalytics> analyticsProvider;

  /**
   * Parameter order matches the module method, so call sites must pass providers in this order.
   * The six types all differ, so a mix-up fails to compile rather than wiring the wrong
   * dependency.
   */
  public DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory(
      DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<MobileKitScheduler> mobileKitSchedulerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppTrustModuleApi> appTrustModuleApiProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.mobileKitSchedulerProvider = mobileKitSchedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appTrustModuleApiProvider = appTrustModuleApiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoteIntegrityProvider get() {
    // Resolution runs left to right, from storage to analytics. If, for example, the scheduler
    // Provider throws, the dispatcher, app trust and analytics Providers are never resolved and
    // the module is not called.
    return provideRemoteIntegrityProvider(module, storageProvider.get(), devicePolicyApiProvider.get(), mobileKitSchedulerProvider.get(), dispatcherProvider.get(), appTrustModuleApiProvider.get(), analyticsProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory create(
      DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<MobileKitScheduler> mobileKitSchedulerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppTrustModuleApi> appTrustModuleApiProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    return new DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory(module, storageProvider, devicePolicyApiProvider, mobileKitSchedulerProvider, dispatcherProvider, appTrustModuleApiProvider, analyticsProvider);
  }

  /**
   * Can be called directly with already-resolved values, skipping the Providers entirely.
   */
  public static RemoteIntegrityProvider provideRemoteIntegrityProvider(
      DeviceIntegrityDaggerModule module, DeviceIntegrityStorage storage,
      DevicePolicyApi devicePolicyApi, MobileKitScheduler scheduler,
      DispatcherProvider dispatcherProvider, AppTrustModuleApi appTrustModuleApi,
      DeviceIntegrityAnalytics analytics) {
    // A null from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteIntegrityProvider(storage, devicePolicyApi, scheduler, dispatcherProvider, appTrustModuleApi, analytics));
  }
}
