/*
 * Supplies InstantAppEventOwner instances by passing a Context, a DispatcherProvider, the
 * DeviceComplianceSettingsApi, an EventChannel and the compliance analytics to the module's
 * provideInstantAppEventOwner. All five providers are stored at construction and resolved only
 * inside get, so construction does no lookups. Of the event owners in this package, this one alone
 * also takes the settings API. The static helper makes the module call and the null check for both
 * get and outside callers.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.InstantAppEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory implements Factory<InstantAppEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Source of the compliance settings handed to the owner; resolved per get with the other
   * dependencies.
   */
  private final Provider<DeviceComplianceSettingsApi> settingsApiProvider;

  /**
   * The same EventChannel type that the encryption, local-auth and min-OS owner factories also
   * receive.
   */
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceComplianceSettingsApi> settingsApiProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.settingsApiProvider = settingsApiProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public InstantAppEventOwner get() {
    // Resolves context, dispatcher, settings, channel and analytics in that argument order on each
    // call, then builds a new owner through the module; a failure in any provider stops the call
    // before the module is reached.
    return provideInstantAppEventOwner(module, contextProvider.get(), dispatcherProvider.get(), settingsApiProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory create(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceComplianceSettingsApi> settingsApiProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory(module, contextProvider, dispatcherProvider, settingsApiProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static InstantAppEventOwner provideInstantAppEventOwner(DeviceComplianceDaggerModule instance,
      Context context, DispatcherProvider dispatcherProvider,
      DeviceComplianceSettingsApi settingsApi, EventChannel eventChannel,
      DeviceComplianceAnalytics complianceAnalytics) {
    // A null owner from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInstantAppEventOwner(context, dispatcherProvider, settingsApi, eventChannel, complianceAnalytics));
  }
}
