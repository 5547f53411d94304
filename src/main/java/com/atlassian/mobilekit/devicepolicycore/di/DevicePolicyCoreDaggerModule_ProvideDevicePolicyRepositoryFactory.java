/*
 * Produces an AtlassianPolicyRepository by collecting six dependencies from their providers and
 * passing them to the module's provideDevicePolicyRepository: the policy data source, the policy
 * data API, a clock, analytics, coroutine dispatchers and build config info. Each of these six
 * types is also produced by a factory in this package. The constructor and create store the
 * providers only. Each get resolves all six again and calls the module again, and this class keeps
 * no instance of its own.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.devicepolicydata.BuildConfigInfo;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory implements Factory<AtlassianPolicyRepository> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<AtlassianPolicyDataSource> dataSourceProvider;

  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Like the other inputs, held as a Provider so it is read only when get runs.
   */
  private final Provider<BuildConfigInfo> buildConfigProvider;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianPolicyDataSource> dataSourceProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider,
      Provider<Clock> clockProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<BuildConfigInfo> buildConfigProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AtlassianPolicyRepository get() {
    // Providers are read in argument order, dataSource first and buildConfig last. If the clock
    // provider throws, the data source and data API are already resolved, but analytics,
    // dispatchers and build config are not, and the module is never called.
    return provideDevicePolicyRepository(module, dataSourceProvider.get(), devicePolicyDataApiProvider.get(), clockProvider.get(), analyticsProvider.get(), dispatcherProviderProvider.get(), buildConfigProvider.get());
  }

  /**
   * Static counterpart to the constructor, with the same parameter order; it resolves nothing.
   */
  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianPolicyDataSource> dataSourceProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider,
      Provider<Clock> clockProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<BuildConfigInfo> buildConfigProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory(module, dataSourceProvider, devicePolicyDataApiProvider, clockProvider, analyticsProvider, dispatcherProviderProvider, buildConfigProvider);
  }

  public static AtlassianPolicyRepository provideDevicePolicyRepository(DevicePolicyCoreDaggerModule instance, AtlassianPolicyDataSource dataSource, DevicePolicyDataApi devicePolicyDataApi, Clock clock, DevicePolicyCoreAnalytics analytics, DispatcherProvider dispatcherProvider, BuildConfigInfo buildConfig) {
    // Throws NullPointerException when the module returns null, so get never hands out a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyRepository(dataSource, devicePolicyDataApi, clock, analytics, dispatcherProvider, buildConfig));
  }
}
