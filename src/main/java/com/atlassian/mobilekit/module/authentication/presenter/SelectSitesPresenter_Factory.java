/*
 * Builds SelectSitesPresenter objects for a Dagger graph from seven providers: three rx
 * Schedulers, the public and internal auth APIs, the auth configuration and analytics. The
 * constructor and create only store the providers. Nothing is resolved until get, which asks each
 * provider once, in field order, and hands the values to newInstance. newInstance is the single
 * place that calls the presenter constructor, so it can also build a presenter by hand from ready
 * values.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectSitesPresenter_Factory implements Factory<SelectSitesPresenter> {
  // The three Scheduler providers share one type, so only their position tells them apart. Passing
  // the io provider first and the main provider second would still compile, but would hand the
  // presenter the wrong scheduler in each slot.
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<AuthApi> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public SelectSitesPresenter_Factory(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<AuthApi> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  // Each call builds a new presenter; whether its dependencies are new or shared depends on what
  // each provider returns at that call. A null provider passed to the constructor is not caught
  // there and fails here with a NullPointerException.
  @Override
  public SelectSitesPresenter get() {
    return newInstance(mainSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), mobileKitAuthProvider.get(), authInternalProvider.get(), authConfigProvider.get(), authAnalyticsProvider.get());
  }

  public static SelectSitesPresenter_Factory create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<AuthApi> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new SelectSitesPresenter_Factory(mainSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authConfigProvider, authAnalyticsProvider);
  }

  // The argument order matches the presenter constructor exactly, with the three Scheduler
  // arguments as main, io, computation in that order.
  public static SelectSitesPresenter newInstance(Scheduler mainScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, AuthApi mobileKitAuth, AuthInternalApi authInternal,
      AuthConfig authConfig, AuthAnalytics authAnalytics) {
    return new SelectSitesPresenter(mainScheduler, ioScheduler, computationScheduler, mobileKitAuth, authInternal, authConfig, authAnalytics);
  }
}
