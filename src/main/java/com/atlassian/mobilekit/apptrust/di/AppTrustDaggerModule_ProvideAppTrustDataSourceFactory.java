/*
 * Builds an AppTrustDataSource from a service factory and an analytics object. Both are taken from
 * providers at get() time and passed in that order to the module's provideAppTrustDataSource. The
 * component passes its memoized service-factory and analytics providers, so the data source shares
 * one analytics instance with the integrity token provider and the repository. A null result from
 * the module throws rather than being returned.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource;
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AppTrustDaggerModule#provideAppTrustDataSource(AppTrustServiceFactory, AppTrustAnalytics)}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrustDaggerModule_ProvideAppTrustDataSourceFactory implements Factory<AppTrustDataSource> {
  private final AppTrustDaggerModule module;

  private final Provider<AppTrustServiceFactory> appTrustServiceFactoryProvider;

  private final Provider<AppTrustAnalytics> appTrustAnalyticsProvider;

  public AppTrustDaggerModule_ProvideAppTrustDataSourceFactory(AppTrustDaggerModule module,
      Provider<AppTrustServiceFactory> appTrustServiceFactoryProvider,
      Provider<AppTrustAnalytics> appTrustAnalyticsProvider) {
    this.module = module;
    this.appTrustServiceFactoryProvider = appTrustServiceFactoryProvider;
    this.appTrustAnalyticsProvider = appTrustAnalyticsProvider;
  }

  @Override
  public AppTrustDataSource get() {
    // Java evaluates arguments left to right, so the service factory provider is read before the
    // analytics provider. With DoubleCheck providers, this first get() creates those shared
    // objects if nothing has requested them yet.
    return provideAppTrustDataSource(module, appTrustServiceFactoryProvider.get(), appTrustAnalyticsProvider.get());
  }

  public static AppTrustDaggerModule_ProvideAppTrustDataSourceFactory create(
      AppTrustDaggerModule module, Provider<AppTrustServiceFactory> appTrustServiceFactoryProvider,
      Provider<AppTrustAnalytics> appTrustAnalyticsProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustDataSourceFactory(module, appTrustServiceFactoryProvider, appTrustAnalyticsProvider);
  }

  public static AppTrustDataSource provideAppTrustDataSource(AppTrustDaggerModule instance,
      AppTrustServiceFactory appTrustServiceFactory, AppTrustAnalytics appTrustAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustDataSource(appTrustServiceFactory, appTrustAnalytics));
  }
}
