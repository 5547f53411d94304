/*
 * Injects seven dependencies into a SelectSitesPresenter. The injector only stores its providers
 * until injectMembers runs, which resolves each with get(). It sets the three schedulers through
 * the BasePresenter injector and sets mobileKitAuth, authInternal, authConfig and authAnalytics
 * through its own four static setters. Those four go through this class rather than the
 * AbsAuthPresenter injector used by several other presenters here, so the fields are written
 * directly by this class.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Immutable after construction and holds no presenter state, so one instance can inject many
 * presenters.
 */
public final class SelectSitesPresenter_MembersInjector implements MembersInjector<SelectSitesPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * authConfig is listed before authAnalytics here, the reverse of the AbsAuthPresenter-based
   * injectors, so arguments cannot be copied across from them by position.
   */
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * No null checks: a missing provider is only noticed when its get() throws during injectMembers.
   */
  public SelectSitesPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  /**
   * Forwards to the constructor in the same positional order.
   */
  public static MembersInjector<SelectSitesPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new SelectSitesPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authConfigProvider, authAnalyticsProvider);
  }

  @Override
  public void injectMembers(SelectSitesPresenter instance) {
    // If any get() throws, fields assigned earlier in this sequence remain set and later ones are
    // left untouched.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    injectAuthInternal(instance, authInternalProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
  }

  public static void injectMobileKitAuth(SelectSitesPresenter instance,
      MobileKitAuth mobileKitAuth) {
    instance.mobileKitAuth = mobileKitAuth;
  }

  public static void injectAuthInternal(SelectSitesPresenter instance,
      AuthInternalApi authInternal) {
    instance.authInternal = authInternal;
  }

  /**
   * Each setter here writes one field directly and stores null if given null.
   */
  public static void injectAuthConfig(SelectSitesPresenter instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectAuthAnalytics(SelectSitesPresenter instance,
      AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }
}
