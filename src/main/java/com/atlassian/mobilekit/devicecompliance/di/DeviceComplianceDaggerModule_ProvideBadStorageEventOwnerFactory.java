/*
 * Yields the BadStorageEventOwner by passing a dispatcher provider, the event channel and the
 * compliance analytics object to the module's provideBadStorageEventOwner. The factory keeps only
 * providers, so the channel and the analytics object are not requested until the owner itself is
 * requested. The static helper turns a null module result into a NullPointerException.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.BadStorageEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory implements Factory<BadStorageEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public BadStorageEventOwner get() {
    // Resolution order is dispatcher, channel, analytics; the module call runs only after all
    // three have been obtained.
    return provideBadStorageEventOwner(module, dispatcherProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory create(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory(module, dispatcherProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  /**
   * Usable directly when the three dependencies are already in hand; the parameter names
   * dispatcher, channel and analytics differ from the provider field names but map one to one.
   */
  public static BadStorageEventOwner provideBadStorageEventOwner(
      DeviceComplianceDaggerModule module, DispatcherProvider dispatcher, EventChannel channel,
      DeviceComplianceAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(module.provideBadStorageEventOwner(dispatcher, channel, analytics));
  }
}
