/*
 * Dagger factory that builds an AppRestrictionsDataSource from four injected providers plus the
 * process-wide lifecycle owner. get() draws a value from each provider on every call and hands
 * them to newInstance. newInstance appends ProcessLifecycleOwner.get() as the fifth constructor
 * argument, while create() only wraps the providers in a new factory.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppRestrictionsDataSource_Factory implements Factory<AppRestrictionsDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<AppRestrictionsValueWrapper> valueWrapperProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AppRestrictionsDataSource_Factory(Provider<Context> contextProvider,
      Provider<AppRestrictionsValueWrapper> valueWrapperProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.valueWrapperProvider = valueWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AppRestrictionsDataSource get() {
    // A new data source is built on each call; whether its dependencies are shared between calls
    // depends on how those providers are scoped.
    return newInstance(contextProvider.get(), valueWrapperProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static AppRestrictionsDataSource_Factory create(Provider<Context> contextProvider,
      Provider<AppRestrictionsValueWrapper> valueWrapperProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Stores the providers only; nothing is resolved until get() runs.
    return new AppRestrictionsDataSource_Factory(contextProvider, valueWrapperProvider, analyticsProvider, dispatcherProvider);
  }

  public static AppRestrictionsDataSource newInstance(Context context,
      AppRestrictionsValueWrapper valueWrapper, DevicePolicyCoreAnalytics analytics,
      DispatcherProvider dispatcherProvider) {
    // The lifecycle owner is looked up here rather than injected, so callers of newInstance cannot
    // supply their own.
    return new AppRestrictionsDataSource(context, valueWrapper, analytics, dispatcherProvider, ProcessLifecycleOwner.get());
  }
}
