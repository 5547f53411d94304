/*
 * Supplies an AppRestrictionsRepository by resolving the restrictions data source, the policy data
 * API, analytics and coroutine dispatchers from their providers and passing them to the module's
 * provideAppRestrictionsRepository. The constructor and create only record the providers, so
 * nothing is resolved until get. Each get resolves all four again and calls the module again, and
 * this class keeps no instance of its own, so any sharing of one repository is left to the module
 * or to whatever wraps this factory.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory implements Factory<AppRestrictionsRepository> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Held as a Provider so the data source is read only when get runs, and may differ between
   * calls.
   */
  private final Provider<AppRestrictionsDataSource> dataSourceProvider;

  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<AppRestrictionsDataSource> dataSourceProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AppRestrictionsRepository get() {
    // Arguments are evaluated left to right: data source, data API, analytics, dispatchers. If
    // analyticsProvider throws, the first two are already resolved and the module is never called.
    return provideAppRestrictionsRepository(module, dataSourceProvider.get(), devicePolicyDataApiProvider.get(), analyticsProvider.get(), dispatcherProviderProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<AppRestrictionsDataSource> dataSourceProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Same effect as the constructor; it resolves nothing.
    return new DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory(module, dataSourceProvider, devicePolicyDataApiProvider, analyticsProvider, dispatcherProviderProvider);
  }

  public static AppRestrictionsRepository provideAppRestrictionsRepository(DevicePolicyCoreDaggerModule instance, AppRestrictionsDataSource dataSource, DevicePolicyDataApi devicePolicyDataApi, DevicePolicyCoreAnalytics analytics, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRestrictionsRepository(dataSource, devicePolicyDataApi, analytics, dispatcherProvider));
  }
}
