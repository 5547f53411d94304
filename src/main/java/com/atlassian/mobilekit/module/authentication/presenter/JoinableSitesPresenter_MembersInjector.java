/*
 * Injects a JoinableSitesPresenter after construction with nine dependencies gathered from
 * Providers. Three Schedulers go through BasePresenter's setters and five shared login
 * dependencies through AbsAuthPresenter's setters. Only the JoinableSiteTracker is set by this
 * class itself. The Providers are fixed at construction and read afresh on every injectMembers
 * call.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class JoinableSitesPresenter_MembersInjector implements MembersInjector<JoinableSitesPresenter> {
  /**
   * The three Scheduler Providers share one type, so they are told apart only by their position in
   * the constructor and in create().
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<JoinableSiteTracker> joinableSiteTrackerProvider;

  public JoinableSitesPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<JoinableSiteTracker> joinableSiteTrackerProvider) {
    // Each Provider is stored as given, and none is consulted until injectMembers runs.
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.joinableSiteTrackerProvider = joinableSiteTrackerProvider;
  }

  /**
   * Parameters must be passed in the same order as the constructor takes them. Swapping two
   * Scheduler Providers would still compile but would inject the wrong scheduler.
   */
  public static MembersInjector<JoinableSitesPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<JoinableSiteTracker> joinableSiteTrackerProvider) {
    return new JoinableSitesPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, joinableSiteTrackerProvider);
  }

  @Override
  public void injectMembers(JoinableSitesPresenter instance) {
    // Inherited scheduler fields are set through BasePresenter_MembersInjector's static setters
    // rather than directly here.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // The next five values go into AbsAuthPresenter fields through its injector's setters. A
    // Provider that throws stops injection partway and leaves the later fields unset.
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // Only the tracker belongs to JoinableSitesPresenter itself, and it is assigned last.
    injectJoinableSiteTracker(instance, joinableSiteTrackerProvider.get());
  }

  /**
   * This is public and static so it can be called with a ready tracker without a MembersInjector.
   * It performs a plain field assignment with no null check.
   */
  public static void injectJoinableSiteTracker(JoinableSitesPresenter instance,
      JoinableSiteTracker joinableSiteTracker) {
    instance.joinableSiteTracker = joinableSiteTracker;
  }
}
