/*
 * Assembles the AppTrustRepository, the top of this graph, from six inputs: the context, data
 * source, integrity token provider, storage, analytics and Google Play services availability.
 * get() reads all six providers in that order and passes them to the module's
 * provideAppTrustRepository; a null return throws. The component wraps each module-backed input in
 * DoubleCheck and the context in an InstanceFactory. As a result, the repository receives the same
 * analytics object as the data source and token provider, and its own single storage, data source
 * and availability objects.
 */
package com.atlassian.mobilekit.apptrust.di;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource;
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider;
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository;
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage;
import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AppTrustDaggerModule#provideAppTrustRepository(Context, AppTrustDataSource, IntegrityTokenProvider, AppTrustStorage, AppTrustAnalytics, GoogleApiAvailability)}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrustDaggerModule_ProvideAppTrustRepositoryFactory implements Factory<AppTrustRepository> {
  private final AppTrustDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppTrustDataSource> appTrustDataSourceProvider;

  // Unlike the other fields, the name lacks the Provider suffix, but it still holds a Provider and
  // is only read inside get().
  private final Provider<IntegrityTokenProvider> integrityTokenProvider;

  private final Provider<AppTrustStorage> appTrustStorageProvider;

  private final Provider<AppTrustAnalytics> appTrustAnalyticsProvider;

  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  public AppTrustDaggerModule_ProvideAppTrustRepositoryFactory(AppTrustDaggerModule module,
      Provider<Context> contextProvider, Provider<AppTrustDataSource> appTrustDataSourceProvider,
      Provider<IntegrityTokenProvider> integrityTokenProvider,
      Provider<AppTrustStorage> appTrustStorageProvider,
      Provider<AppTrustAnalytics> appTrustAnalyticsProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appTrustDataSourceProvider = appTrustDataSourceProvider;
    this.integrityTokenProvider = integrityTokenProvider;
    this.appTrustStorageProvider = appTrustStorageProvider;
    this.appTrustAnalyticsProvider = appTrustAnalyticsProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
  }

  @Override
  public AppTrustRepository get() {
    // Arguments are evaluated left to right, so the first repository request may build the data
    // source, token provider, storage and availability objects in that order. An exception from
    // any of them stops the work before the module method runs.
    return provideAppTrustRepository(module, contextProvider.get(), appTrustDataSourceProvider.get(), integrityTokenProvider.get(), appTrustStorageProvider.get(), appTrustAnalyticsProvider.get(), googleApiAvailabilityProvider.get());
  }

  public static AppTrustDaggerModule_ProvideAppTrustRepositoryFactory create(
      AppTrustDaggerModule module, Provider<Context> contextProvider,
      Provider<AppTrustDataSource> appTrustDataSourceProvider,
      Provider<IntegrityTokenProvider> integrityTokenProvider,
      Provider<AppTrustStorage> appTrustStorageProvider,
      Provider<AppTrustAnalytics> appTrustAnalyticsProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustRepositoryFactory(module, contextProvider, appTrustDataSourceProvider, integrityTokenProvider, appTrustStorageProvider, appTrustAnalyticsProvider, googleApiAvailabilityProvider);
  }

  // Lets a caller build the repository from ready objects without Providers, with the same null
  // check on the result.
  public static AppTrustRepository provideAppTrustRepository(AppTrustDaggerModule instance,
      Context context, AppTrustDataSource appTrustDataSource,
      IntegrityTokenProvider integrityTokenProvider, AppTrustStorage appTrustStorage,
      AppTrustAnalytics appTrustAnalytics, GoogleApiAvailability googleApiAvailability) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustRepository(context, appTrustDataSource, integrityTokenProvider, appTrustStorage, appTrustAnalytics, googleApiAvailability));
  }
}
