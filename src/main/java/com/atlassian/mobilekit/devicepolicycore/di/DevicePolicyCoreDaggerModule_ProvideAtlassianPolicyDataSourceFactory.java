/*
 * Supplies an AtlassianPolicyDataSource by resolving a policy service factory, the device policy
 * configuration, analytics and a clock from their providers and handing them to the module's
 * provideAtlassianPolicyDataSource. Building it through create or the constructor only records the
 * providers; nothing is resolved until get. Each get resolves all four again and calls the module
 * again, so this class holds no instance of its own. The Clock it takes is the same type that the
 * clock factory in this package supplies.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicydata.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory implements Factory<AtlassianPolicyDataSource> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Held as a Provider rather than a value, so resolution is deferred to get and can differ
   * between calls.
   */
  private final Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider;

  private final Provider<DevicePolicyConfiguration> configurationProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  public DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider,
      Provider<DevicePolicyConfiguration> configurationProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.atlassianPolicyServiceFactoryProvider = atlassianPolicyServiceFactoryProvider;
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AtlassianPolicyDataSource get() {
    // The four providers are read left to right, then the module method runs. An exception from
    // any provider ends get before the module is called.
    return provideAtlassianPolicyDataSource(module, atlassianPolicyServiceFactoryProvider.get(), configurationProvider.get(), analyticsProvider.get(), clockProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider,
      Provider<DevicePolicyConfiguration> configurationProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory(module, atlassianPolicyServiceFactoryProvider, configurationProvider, analyticsProvider, clockProvider);
  }

  public static AtlassianPolicyDataSource provideAtlassianPolicyDataSource(DevicePolicyCoreDaggerModule instance, AtlassianPolicyServiceFactory atlassianPolicyServiceFactory, DevicePolicyConfiguration configuration, DevicePolicyCoreAnalytics analytics, Clock clock) {
    // Throws NullPointerException if the module method returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideAtlassianPolicyDataSource(atlassianPolicyServiceFactory, configuration, analytics, clock));
  }
}
