/*
 * Supplies SitesAndProfileLoaderImpl instances, assembling the internal auth API, two analytics
 * objects and two RxJava schedulers. The providers are stored at construction and read only inside
 * get(). get() passes one value from each, in declaration order, to newInstance and from there to
 * the loader's constructor.
 */
package com.atlassian.mobilekit.module.authentication.repository;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SitesAndProfileLoaderImpl_Factory implements Factory<SitesAndProfileLoaderImpl> {
  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * Shares the Scheduler type with the next field, so the compiler cannot catch the two being
   * swapped; only their position tells main from io.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;

  public SitesAndProfileLoaderImpl_Factory(Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.noSiteWarningAnalyticsProvider = noSiteWarningAnalyticsProvider;
  }

  @Override
  public SitesAndProfileLoaderImpl get() {
    // The main scheduler is passed third and the io scheduler fourth. This order must match the
    // loader's constructor, or the schedulers are silently exchanged.
    return newInstance(authInternalProvider.get(), authAnalyticsProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), noSiteWarningAnalyticsProvider.get());
  }

  public static SitesAndProfileLoaderImpl_Factory create(
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
    return new SitesAndProfileLoaderImpl_Factory(authInternalProvider, authAnalyticsProvider, mainSchedulerProvider, ioSchedulerProvider, noSiteWarningAnalyticsProvider);
  }

  /**
   * The third parameter, mScheduler, receives the value from mainSchedulerProvider and is
   * forwarded unchanged as the loader's third argument.
   */
  public static SitesAndProfileLoaderImpl newInstance(AuthInternalApi authInternal,
      AuthAnalytics authAnalytics, Scheduler mScheduler, Scheduler ioScheduler,
      NoSiteWarningAnalytics noSiteWarningAnalytics) {
    return new SitesAndProfileLoaderImpl(authInternal, authAnalytics, mScheduler, ioScheduler, noSiteWarningAnalytics);
  }
}
