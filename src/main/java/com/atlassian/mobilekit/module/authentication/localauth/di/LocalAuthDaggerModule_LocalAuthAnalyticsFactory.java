/*
 * Exposes LocalAuthDaggerModule's localAuthAnalytics method as a Dagger Factory;
 * DaggerLocalAuthComponent caches it, so the module, view models and callback all use one
 * LocalAuthAnalytics.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthAnalyticsFactory implements Factory<LocalAuthAnalytics> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_LocalAuthAnalyticsFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthAnalytics get() {
    return localAuthAnalytics(module);
  }

  public static LocalAuthDaggerModule_LocalAuthAnalyticsFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_LocalAuthAnalyticsFactory(module);
  }

  public static LocalAuthAnalytics localAuthAnalytics(LocalAuthDaggerModule module) {
    // A null from the module method raises NullPointerException here instead of being injected
    // into any consumer.
    return Preconditions.checkNotNullFromProvides(module.localAuthAnalytics());
  }
}
