/*
 * Supplies an AppTrustAnalytics object by passing a tracking instance, taken from its provider, to
 * the module's provideAppTrustAnalytics method, and rejects a null result. The component wraps
 * this factory in DoubleCheck, so the module method normally runs once per component.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AppTrustDaggerModule#provideAppTrustAnalytics(AtlassianAnonymousTracking)}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory implements Factory<AppTrustAnalytics> {
  private final AppTrustDaggerModule module;

  // Read on every get() call; no tracking value is kept between calls.
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  public AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory(AppTrustDaggerModule module,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    this.module = module;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
  }

  @Override
  public AppTrustAnalytics get() {
    return provideAppTrustAnalytics(module, atlassianAnonymousTrackingProvider.get());
  }

  public static AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory create(
      AppTrustDaggerModule module,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory(module, atlassianAnonymousTrackingProvider);
  }

  // Static so a caller that already holds the tracking instance can skip the Provider. If the
  // module method returns null, checkNotNullFromProvides throws a NullPointerException instead of
  // handing null to dependents.
  public static AppTrustAnalytics provideAppTrustAnalytics(AppTrustDaggerModule instance,
      AtlassianAnonymousTracking atlassianAnonymousTracking) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustAnalytics(atlassianAnonymousTracking));
  }
}
