/*
 * Exposes LocalAuthDaggerModule's analyticsTracker method as a Dagger Factory; get delegates to
 * the static helper, which calls the module anew on every invocation with no caching of its own.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_AnalyticsTrackerFactory implements Factory<AtlassianAnonymousTracking> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_AnalyticsTrackerFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public AtlassianAnonymousTracking get() {
    return analyticsTracker(module);
  }

  public static LocalAuthDaggerModule_AnalyticsTrackerFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_AnalyticsTrackerFactory(module);
  }

  public static AtlassianAnonymousTracking analyticsTracker(LocalAuthDaggerModule module) {
    // A null from the module method raises NullPointerException here instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(module.analyticsTracker());
  }
}
