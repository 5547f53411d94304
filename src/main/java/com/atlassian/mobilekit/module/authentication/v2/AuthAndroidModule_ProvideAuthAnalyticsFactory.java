/*
 * Produces AuthAnalytics from a DynamicConfig and an AtlassianAnonymousTracking event tracker by
 * calling the module's provideAuthAnalytics. create() keeps the module and both providers. get()
 * resolves the config and then the tracker, and passes both to the static helper. The helper
 * invokes the module and turns a null result into a NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvideAuthAnalyticsFactory implements Factory<AuthAnalytics> {
  private final AuthAndroidModule module;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<AtlassianAnonymousTracking> eventTrackerProvider;

  public AuthAndroidModule_ProvideAuthAnalyticsFactory(AuthAndroidModule module,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<AtlassianAnonymousTracking> eventTrackerProvider) {
    this.module = module;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AuthAnalytics get() {
    // Both providers are asked on every call, config first; if either throws, the module method is
    // never reached.
    return provideAuthAnalytics(module, dynamicConfigProvider.get(), eventTrackerProvider.get());
  }

  public static AuthAndroidModule_ProvideAuthAnalyticsFactory create(AuthAndroidModule module,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<AtlassianAnonymousTracking> eventTrackerProvider) {
    return new AuthAndroidModule_ProvideAuthAnalyticsFactory(module, dynamicConfigProvider, eventTrackerProvider);
  }

  public static AuthAnalytics provideAuthAnalytics(AuthAndroidModule module,
      DynamicConfig dynamicConfig, AtlassianAnonymousTracking eventTracker) {
    // The arguments go in the same order as provideAuthAnalytics declares them: dynamic config,
    // then event tracker.
    return Preconditions.checkNotNullFromProvides(module.provideAuthAnalytics(dynamicConfig, eventTracker));
  }
}
