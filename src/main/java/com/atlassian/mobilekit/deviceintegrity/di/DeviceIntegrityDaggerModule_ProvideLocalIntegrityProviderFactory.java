/*
 * Creates a LocalIntegrityProvider for Dagger from five dependencies: an Android Context, storage,
 * the device policy API, analytics and a DispatcherProvider. The constructor and create only hold
 * the module and the five Providers. Each get() resolves every Provider once and passes the
 * values, in the module method's parameter order, to the static provideLocalIntegrityProvider.
 * That method forwards to the module and turns a null result into a NullPointerException, so the
 * graph never receives a null provider.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory implements Factory<LocalIntegrityProvider> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceIntegrityAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores the references only; nothing is resolved or checked until get() runs.
   */
  public DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider,
      Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocalIntegrityProvider get() {
    // Providers resolve left to right: context, storage, policy, analytics, then dispatcher. A
    // failure in one skips the rest and the module call. Every call repeats this work because
    // nothing is cached.
    return provideLocalIntegrityProvider(module, contextProvider.get(), storageProvider.get(), devicePolicyApiProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory create(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider,
      Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory(module, contextProvider, storageProvider, devicePolicyApiProvider, analyticsProvider, dispatcherProvider);
  }

  /**
   * Public and static, so a caller that already holds resolved values can build the provider
   * without any Providers. The same null check applies.
   */
  public static LocalIntegrityProvider provideLocalIntegrityProvider(
      DeviceIntegrityDaggerModule module, Context context, DeviceIntegrityStorage storage,
      DevicePolicyApi devicePolicyApi, DeviceIntegrityAnalytics analytics,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalIntegrityProvider(context, storage, devicePolicyApi, analytics, dispatcherProvider));
  }
}
