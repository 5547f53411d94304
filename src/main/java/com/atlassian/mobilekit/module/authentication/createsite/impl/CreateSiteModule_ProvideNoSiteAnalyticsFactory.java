/*
 * Provides NoSiteWarningAnalytics by passing a NoSiteWarningAnalyticsImpl through the module's
 * provide method. The interface and implementation live in the nositewarning package, while this
 * factory and its module are in impl. That keeps the wiring here, so code that reports no-site
 * warnings only depends on the interface.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalyticsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideNoSiteAnalyticsFactory implements Factory<NoSiteWarningAnalytics> {
  private final CreateSiteModule module;

  private final Provider<NoSiteWarningAnalyticsImpl> implProvider;

  public CreateSiteModule_ProvideNoSiteAnalyticsFactory(CreateSiteModule module,
      Provider<NoSiteWarningAnalyticsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NoSiteWarningAnalytics get() {
    // Resolves the impl and delegates to the static helper, so get() and direct static calls share
    // one code path.
    return provideNoSiteAnalytics(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideNoSiteAnalyticsFactory create(CreateSiteModule module,
      Provider<NoSiteWarningAnalyticsImpl> implProvider) {
    return new CreateSiteModule_ProvideNoSiteAnalyticsFactory(module, implProvider);
  }

  public static NoSiteWarningAnalytics provideNoSiteAnalytics(CreateSiteModule instance,
      NoSiteWarningAnalyticsImpl impl) {
    // A null analytics object from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNoSiteAnalytics(impl));
  }
}
