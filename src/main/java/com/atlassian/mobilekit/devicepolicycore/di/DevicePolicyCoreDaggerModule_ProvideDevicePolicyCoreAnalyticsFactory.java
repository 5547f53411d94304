/*
 * Builds DevicePolicyCoreAnalytics from an AtlassianAnonymousTracking taken from its provider,
 * through the module's provideDevicePolicyCoreAnalytics. DevicePolicyCoreAnalytics is an input
 * type of the app restrictions, data source and repository factories in this package. Each get
 * resolves the tracker again and builds again through the module.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory implements Factory<DevicePolicyCoreAnalytics> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * The tracker is resolved only when get runs, not when the factory is created.
   */
  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianAnonymousTracking> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DevicePolicyCoreAnalytics get() {
    return provideDevicePolicyCoreAnalytics(module, trackerProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianAnonymousTracking> trackerProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory(module, trackerProvider);
  }

  public static DevicePolicyCoreAnalytics provideDevicePolicyCoreAnalytics(DevicePolicyCoreDaggerModule instance, AtlassianAnonymousTracking tracker) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyCoreAnalytics(tracker));
  }
}
