/*
 * Supplies DeviceEncryptionEventOwner instances by passing an Android Context, a
 * DispatcherProvider, an EventChannel and the compliance analytics to the module's
 * provideEncryptionStatusEventOwner. The four providers are stored at construction and resolved
 * only when get runs, so building this factory triggers no dependency lookups. The static helper
 * makes the module call and the null check, and both get and outside callers share that one path.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory implements Factory<DeviceEncryptionEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Source of the channel the owner receives; EventChannel is the type that the module's
   * provideEventsChannel returns from the event store.
   */
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public DeviceEncryptionEventOwner get() {
    // Each get resolves context, dispatcher, channel and analytics in that argument order and
    // builds a new owner through the module, with no caching in this class.
    return provideEncryptionStatusEventOwner(module, contextProvider.get(), dispatcherProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory create(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory(module, contextProvider, dispatcherProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static DeviceEncryptionEventOwner provideEncryptionStatusEventOwner(
      DeviceComplianceDaggerModule instance, Context context,
      DispatcherProvider dispatcherProvider, EventChannel eventChannel,
      DeviceComplianceAnalytics complianceAnalytics) {
    // A null from the module raises a NullPointerException here instead of reaching consumers of
    // the owner.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionStatusEventOwner(context, dispatcherProvider, eventChannel, complianceAnalytics));
  }
}
