/*
 * Builds an IntegrityTokenProvider by pairing a Play Integrity IntegrityManager with the AppTrust
 * analytics object. Both come from providers read at get() time and are passed, in that order, to
 * the module's provideIntegrityTokenProvider. A null result raises a NullPointerException. The
 * component supplies the memoized integrity manager, built from the Context, and the analytics
 * instance it also gives the data source and repository. It then passes this token provider on to
 * the repository factory.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider;
import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AppTrustDaggerModule#provideIntegrityTokenProvider(IntegrityManager, AppTrustAnalytics)}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory implements Factory<IntegrityTokenProvider> {
  private final AppTrustDaggerModule module;

  private final Provider<IntegrityManager> integrityManagerProvider;

  private final Provider<AppTrustAnalytics> appTrustAnalyticsProvider;

  public AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory(AppTrustDaggerModule module,
      Provider<IntegrityManager> integrityManagerProvider,
      Provider<AppTrustAnalytics> appTrustAnalyticsProvider) {
    this.module = module;
    this.integrityManagerProvider = integrityManagerProvider;
    this.appTrustAnalyticsProvider = appTrustAnalyticsProvider;
  }

  @Override
  public IntegrityTokenProvider get() {
    // The integrity manager provider is read first, so the first token-provider request also
    // creates the manager from the Context if it has not been built yet.
    return provideIntegrityTokenProvider(module, integrityManagerProvider.get(), appTrustAnalyticsProvider.get());
  }

  public static AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory create(
      AppTrustDaggerModule module, Provider<IntegrityManager> integrityManagerProvider,
      Provider<AppTrustAnalytics> appTrustAnalyticsProvider) {
    return new AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory(module, integrityManagerProvider, appTrustAnalyticsProvider);
  }

  public static IntegrityTokenProvider provideIntegrityTokenProvider(AppTrustDaggerModule instance,
      IntegrityManager integrityManager, AppTrustAnalytics appTrustAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntegrityTokenProvider(integrityManager, appTrustAnalytics));
  }
}
