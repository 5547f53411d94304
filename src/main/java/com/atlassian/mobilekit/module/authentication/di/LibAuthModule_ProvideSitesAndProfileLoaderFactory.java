/*
 * Produces a SitesAndProfileLoader by combining an AuthInternalApi with NoSiteWarningAnalytics.
 * get() resolves both from their providers and passes them to
 * LibAuthModule.provideSitesAndProfileLoader. The constructor and create() only keep references,
 * so neither dependency is built until get() runs, and each later get() resolves them again.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideSitesAndProfileLoaderFactory implements Factory<SitesAndProfileLoader> {
  private final LibAuthModule module;

  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Supplies the analytics object that is passed to the module as the loader's second argument.
   */
  private final Provider<NoSiteWarningAnalytics> noSitesSiteWarningAnalyticsProvider;

  public LibAuthModule_ProvideSitesAndProfileLoaderFactory(LibAuthModule module,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<NoSiteWarningAnalytics> noSitesSiteWarningAnalyticsProvider) {
    this.module = module;
    this.authInternalProvider = authInternalProvider;
    this.noSitesSiteWarningAnalyticsProvider = noSitesSiteWarningAnalyticsProvider;
  }

  @Override
  public SitesAndProfileLoader get() {
    // authInternalProvider is asked first, then the analytics provider, mirroring the module
    // method's parameter order.
    return provideSitesAndProfileLoader(module, authInternalProvider.get(), noSitesSiteWarningAnalyticsProvider.get());
  }

  public static LibAuthModule_ProvideSitesAndProfileLoaderFactory create(LibAuthModule module,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<NoSiteWarningAnalytics> noSitesSiteWarningAnalyticsProvider) {
    return new LibAuthModule_ProvideSitesAndProfileLoaderFactory(module, authInternalProvider, noSitesSiteWarningAnalyticsProvider);
  }

  public static SitesAndProfileLoader provideSitesAndProfileLoader(LibAuthModule instance,
      AuthInternalApi authInternal, NoSiteWarningAnalytics noSitesSiteWarningAnalytics) {
    // A null loader from the module is turned into a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSitesAndProfileLoader(authInternal, noSitesSiteWarningAnalytics));
  }
}
