/*
 * Routes an AuthAnalytics taken from one provider through the module's provideBxpAnalytics method
 * and hands the result out as AuthAnalytics again. Because the input and output share a type, the
 * module method is the only step that can wrap, replace or pass along the incoming object.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideBxpAnalyticsFactory implements Factory<AuthAnalytics> {
  private final CreateSiteModule module;

  private final Provider<AuthAnalytics> analyticsProvider;

  public CreateSiteModule_ProvideBxpAnalyticsFactory(CreateSiteModule module,
      Provider<AuthAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthAnalytics get() {
    return provideBxpAnalytics(module, analyticsProvider.get());
  }

  public static CreateSiteModule_ProvideBxpAnalyticsFactory create(CreateSiteModule module,
      Provider<AuthAnalytics> analyticsProvider) {
    return new CreateSiteModule_ProvideBxpAnalyticsFactory(module, analyticsProvider);
  }

  public static AuthAnalytics provideBxpAnalytics(CreateSiteModule instance,
      AuthAnalytics analytics) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideBxpAnalytics(analytics));
  }
}
