/*
 * Dagger factory for AppRestrictionsDataSource that, unlike the constructor-based factory, builds
 * it through the module's provider method. It holds the module plus four providers. Each get()
 * pulls a value from every provider and passes them, in context, value wrapper, analytics,
 * dispatcher order, to the static helper. That helper calls the module and refuses a null result.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory implements Factory<AppRestrictionsDataSource> {
  // The module instance whose provider method does the actual construction; the other four fields
  // supply its arguments.
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppRestrictionsValueWrapper> valueWrapperProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider,
      Provider<AppRestrictionsValueWrapper> valueWrapperProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.valueWrapperProvider = valueWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AppRestrictionsDataSource get() {
    // Providers are resolved on every call, so a non-scoped binding yields a new data source each
    // time and any provider failure surfaces here.
    return provideAppRestrictionsDataSource$devicepolicy_core_release(module, contextProvider.get(), valueWrapperProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider,
      Provider<AppRestrictionsValueWrapper> valueWrapperProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Only stores the module and providers; no dependency is resolved until get().
    return new DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory(module, contextProvider, valueWrapperProvider, analyticsProvider, dispatcherProvider);
  }

  public static AppRestrictionsDataSource provideAppRestrictionsDataSource$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance, Context context,
      AppRestrictionsValueWrapper valueWrapper, DevicePolicyCoreAnalytics analyticsTracker,
      DispatcherProvider dispatcherProvider) {
    // A null return from the module is turned into a NullPointerException with this message rather
    // than handed to the caller.
    return Preconditions.checkNotNull(instance.provideAppRestrictionsDataSource$devicepolicy_core_release(context, valueWrapper, analyticsTracker, dispatcherProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
