/*
 * Provides the StalePolicyEventOwner by resolving a DispatcherProvider, the EventChannel and
 * DeviceComplianceAnalytics from stored providers and passing them to
 * DeviceComplianceDaggerModule.provideStalePolicyEventOwner. The static helper wraps that call in
 * a null check. The same owner type is one of the seven inputs to the all-event-owners factory.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.StalePolicyEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory implements Factory<StalePolicyEventOwner> {
  private final DeviceComplianceDaggerModule module;

  /**
   * The field named dispatcherProvider is itself a Provider of DispatcherProvider, so get() calls
   * its get() to obtain the DispatcherProvider object handed to the module.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public StalePolicyEventOwner get() {
    // Three provider lookups happen per call, in argument order, and nothing is cached, so
    // repeated get() calls run the module method each time.
    return provideStalePolicyEventOwner(module, dispatcherProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory create(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory(module, dispatcherProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static StalePolicyEventOwner provideStalePolicyEventOwner(
      DeviceComplianceDaggerModule instance, DispatcherProvider dispatcherProvider,
      EventChannel eventChannel, DeviceComplianceAnalytics complianceAnalytics) {
    // As in the sibling factories, a null owner from the module raises NullPointerException
    // instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideStalePolicyEventOwner(dispatcherProvider, eventChannel, complianceAnalytics));
  }
}
