/*
 * Builds a DeviceIntegrityEventOwner from an Android Context, a dispatcher provider, the device
 * integrity API, an EventChannel and compliance analytics. Each dependency sits behind a Provider
 * that get() resolves. The resolved values are forwarded through the static helper to the module's
 * provideDeviceIntegrityEventOwner method, and its non-null result is returned. The event owner
 * type built here is one of the inputs taken by the update-trigger factory in this package.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory
    implements Factory<DeviceIntegrityEventOwner> {
  private final DeviceComplianceDaggerModule module;

  /**
   * The Context is resolved only when get() runs, so this factory holds no Context of its own,
   * only the means to obtain one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory(
      DeviceComplianceDaggerModule module,
      Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.deviceIntegrityApiProvider = deviceIntegrityApiProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public DeviceIntegrityEventOwner get() {
    // Every call resolves all five providers again in the listed order and invokes the module
    // once. A failure in any provider stops the call before the module is reached.
    return provideDeviceIntegrityEventOwner(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        deviceIntegrityApiProvider.get(),
        eventChannelProvider.get(),
        complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory create(
      DeviceComplianceDaggerModule module,
      Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory(
        module,
        contextProvider,
        dispatcherProvider,
        deviceIntegrityApiProvider,
        eventChannelProvider,
        complianceAnalyticsProvider);
  }

  public static DeviceIntegrityEventOwner provideDeviceIntegrityEventOwner(
      DeviceComplianceDaggerModule instance,
      Context context,
      DispatcherProvider dispatcherProvider,
      DeviceIntegrityModuleApi deviceIntegrityApi,
      EventChannel eventChannel,
      DeviceComplianceAnalytics analytics) {
    // Throws a NullPointerException if the module returns null, so callers can rely on a non-null
    // event owner.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceIntegrityEventOwner(
            context, dispatcherProvider, deviceIntegrityApi, eventChannel, analytics));
  }
}
