/*
 * Builds SiteSwitcherPresenter objects that need two values known only at call time, an app name
 * and a site URL, alongside eight dependencies from the graph. It does not implement Dagger's
 * Factory, because its get takes arguments. SiteSwitcherPresenter_Factory_Impl wraps it to expose
 * the presenter's own Factory interface. Providers are stored at construction and resolved on each
 * get call in field order. The two strings are placed first in the call to newInstance.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import rx.Observable;
import rx.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SiteSwitcherPresenter_Factory {
  // Yields an Observable of AuthApi rather than an AuthApi, so the presenter receives a stream.
  // SelectSitesPresenter_Factory, by contrast, passes an AuthApi directly.
  private final Provider<Observable<AuthApi>> mobileKitAuthProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthSiteRefresher> sitesRefresherProvider;

  private final Provider<AuthEUSStepUpApi> authEUSStepUpApiProvider;

  // A coroutine dispatcher is passed beside the three rx Schedulers, so the presenter receives
  // handles from both concurrency libraries.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public SiteSwitcherPresenter_Factory(Provider<Observable<AuthApi>> mobileKitAuthProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthSiteRefresher> sitesRefresherProvider,
      Provider<AuthEUSStepUpApi> authEUSStepUpApiProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.sitesRefresherProvider = sitesRefresherProvider;
    this.authEUSStepUpApiProvider = authEUSStepUpApiProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  // appName and siteUrl pass through unchanged and unchecked. For example, get("app", "siteA")
  // yields a presenter built with those two strings plus fresh results from all eight providers,
  // and two such calls give two distinct presenters.
  public SiteSwitcherPresenter get(String appName, String siteUrl) {
    return newInstance(appName, siteUrl, mobileKitAuthProvider.get(), authAnalyticsProvider.get(), sitesRefresherProvider.get(), authEUSStepUpApiProvider.get(), mainDispatcherProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static SiteSwitcherPresenter_Factory create(
      Provider<Observable<AuthApi>> mobileKitAuthProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthSiteRefresher> sitesRefresherProvider,
      Provider<AuthEUSStepUpApi> authEUSStepUpApiProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new SiteSwitcherPresenter_Factory(mobileKitAuthProvider, authAnalyticsProvider, sitesRefresherProvider, authEUSStepUpApiProvider, mainDispatcherProvider, mainSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider);
  }

  // Both String parameters come first and are easy to swap, since they share a type. The rest
  // follow field order, with the three Schedulers last as main, io, computation.
  public static SiteSwitcherPresenter newInstance(String appName, String siteUrl,
      Observable<AuthApi> mobileKitAuth, AuthAnalytics authAnalytics,
      AuthSiteRefresher sitesRefresher, AuthEUSStepUpApi authEUSStepUpApi,
      CoroutineDispatcher mainDispatcher, Scheduler mainScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler) {
    return new SiteSwitcherPresenter(appName, siteUrl, mobileKitAuth, authAnalytics, sitesRefresher, authEUSStepUpApi, mainDispatcher, mainScheduler, ioScheduler, computationScheduler);
  }
}
