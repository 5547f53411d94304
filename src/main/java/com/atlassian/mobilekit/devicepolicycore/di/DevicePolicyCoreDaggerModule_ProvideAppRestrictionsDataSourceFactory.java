/*
 * Supplies an AppRestrictionsDataSource that the module builds from a context, a default value
 * wrapper, analytics and a dispatcher provider. get() resolves all four providers and passes the
 * results to the static provideAppRestrictionsDataSource. That method calls the module and throws
 * a NullPointerException if the module returns null. The factory keeps no result, so each get()
 * builds a new data source; the component avoids that by wrapping this factory in DoubleCheck.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory implements Factory<AppRestrictionsDataSource> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppRestrictionsValueWrapper> defaultValueWrapperProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory(
      DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider,
      Provider<AppRestrictionsValueWrapper> defaultValueWrapperProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultValueWrapperProvider = defaultValueWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AppRestrictionsDataSource get() {
    // The four get() calls run left to right. In the component each of those providers is cached,
    // so only the first call here builds them, and later calls reuse the same objects.
    return provideAppRestrictionsDataSource(module, contextProvider.get(), defaultValueWrapperProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  // Only wraps the module and providers; no dependency is resolved until get() is called.
  public static DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory create(
      DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider,
      Provider<AppRestrictionsValueWrapper> defaultValueWrapperProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory(module, contextProvider, defaultValueWrapperProvider, analyticsProvider, dispatcherProvider);
  }

  public static AppRestrictionsDataSource provideAppRestrictionsDataSource(
      DevicePolicyCoreDaggerModule instance, Context context,
      AppRestrictionsValueWrapper defaultValueWrapper, DevicePolicyCoreAnalytics analytics,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRestrictionsDataSource(context, defaultValueWrapper, analytics, dispatcherProvider));
  }
}
