/*
 * Supplies LocalAuthEventOwner instances by passing a DispatcherProvider, a
 * DeviceComplianceLocalAuthSystem, an EventChannel and the compliance analytics to the module's
 * provideLocalAuthEventOwner. Each provider is stored at construction and resolved only when get
 * runs, so building the factory needs none of the dependencies. The static helper makes the module
 * call and the null check, so get and outside callers share one path.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory implements Factory<LocalAuthEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Source of the local-auth system that the owner reads; resolved once per get with no caching
   * here.
   */
  private final Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.localAuthSystemProvider = localAuthSystemProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public LocalAuthEventOwner get() {
    // Resolves dispatcher, local-auth system, channel and analytics in that argument order, then
    // builds a new owner through the module on every call.
    return provideLocalAuthEventOwner(module, dispatcherProvider.get(), localAuthSystemProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory create(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory(module, dispatcherProvider, localAuthSystemProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static LocalAuthEventOwner provideLocalAuthEventOwner(DeviceComplianceDaggerModule instance,
      DispatcherProvider dispatcherProvider, DeviceComplianceLocalAuthSystem localAuthSystem,
      EventChannel eventChannel, DeviceComplianceAnalytics complianceAnalytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null owner reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAuthEventOwner(dispatcherProvider, localAuthSystem, eventChannel, complianceAnalytics));
  }
}
