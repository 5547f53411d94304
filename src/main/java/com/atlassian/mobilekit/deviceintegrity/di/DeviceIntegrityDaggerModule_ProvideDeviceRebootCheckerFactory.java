/*
 * Builds a DeviceRebootChecker for Dagger from three dependencies: storage, analytics and a
 * DispatcherProvider. get() pulls one value from each stored Provider and hands them, with the
 * module, to the static provideDeviceRebootChecker. That method calls the module and rejects a
 * null result. Nothing is cached here, so every get() repeats the provider lookups and the module
 * call.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.DeviceRebootChecker;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory implements Factory<DeviceRebootChecker> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DeviceIntegrityAnalytics> deviceIntegrityAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The constructor only stores the module and providers; none of them is resolved or null-checked
   * until get() runs.
   */
  public DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory(
      DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DeviceIntegrityAnalytics> deviceIntegrityAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.deviceIntegrityAnalyticsProvider = deviceIntegrityAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeviceRebootChecker get() {
    // Java evaluates the three Provider.get() calls left to right, starting with storage. If one
    // of them throws, the module method is never reached.
    return provideDeviceRebootChecker(module, storageProvider.get(), deviceIntegrityAnalyticsProvider.get(), dispatcherProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory create(
      DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DeviceIntegrityAnalytics> deviceIntegrityAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory(module, storageProvider, deviceIntegrityAnalyticsProvider, dispatcherProvider);
  }

  public static DeviceRebootChecker provideDeviceRebootChecker(DeviceIntegrityDaggerModule module,
      DeviceIntegrityStorage storage, DeviceIntegrityAnalytics deviceIntegrityAnalytics,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null checker.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceRebootChecker(storage, deviceIntegrityAnalytics, dispatcherProvider));
  }
}
