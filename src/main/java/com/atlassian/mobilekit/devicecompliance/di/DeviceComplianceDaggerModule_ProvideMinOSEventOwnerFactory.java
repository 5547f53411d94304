/*
 * Supplies MinOSEventOwner instances by passing a DispatcherProvider, an EventChannel and the
 * compliance analytics to the module's provideMinOSEventOwner. The providers are stored at
 * construction and resolved only inside get. The static helper makes the module call and the null
 * check for both get and outside callers.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.MinOSEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideMinOSEventOwnerFactory implements Factory<MinOSEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The same EventChannel type that the other event-owner factories receive.
   */
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideMinOSEventOwnerFactory(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public MinOSEventOwner get() {
    // Resolves dispatcher, channel and analytics in that argument order on every call, then builds
    // a new owner through the module with no caching in this class.
    return provideMinOSEventOwner(module, dispatcherProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideMinOSEventOwnerFactory create(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideMinOSEventOwnerFactory(module, dispatcherProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static MinOSEventOwner provideMinOSEventOwner(DeviceComplianceDaggerModule instance,
      DispatcherProvider dispatcherProvider, EventChannel eventChannel,
      DeviceComplianceAnalytics complianceAnalytics) {
    // checkNotNullFromProvides throws a NullPointerException if provideMinOSEventOwner returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMinOSEventOwner(dispatcherProvider, eventChannel, complianceAnalytics));
  }
}
