/*
 * Fills an AbsSignupPresenter's dependency fields for Dagger from eight javax.inject Providers,
 * each queried once per injectMembers call. It defines no setters of its own: the scheduler values
 * go through BasePresenter_MembersInjector and the five authentication values through
 * AbsAuthPresenter_MembersInjector. Those calls compile only because AbsSignupPresenter is an
 * AbsAuthPresenter and the AbsSignupMvpView bound satisfies AuthMvpView. The provider list and its
 * order mirror AbsAuthPresenter_MembersInjector, so both injectors set the same fields in the same
 * sequence.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * ViewType is narrowed to AbsSignupMvpView, while the setters this class calls accept any
 * AbsAuthPresenter of a compatible view type.
 */
public final class AbsSignupPresenter_MembersInjector<ViewType extends AbsSignupMvpView> implements MembersInjector<AbsSignupPresenter<ViewType>> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Holds the providers unchecked; a null one fails only when injectMembers calls get() on it.
   */
  public AbsSignupPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
  }

  /**
   * Static factory equivalent to the constructor, with ViewType inferred at the call site.
   */
  public static <ViewType extends AbsSignupMvpView> MembersInjector<AbsSignupPresenter<ViewType>> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider) {
    return new AbsSignupPresenter_MembersInjector<ViewType>(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider);
  }

  @Override
  public void injectMembers(AbsSignupPresenter<ViewType> instance) {
    // Same order as AbsAuthPresenter_MembersInjector: BasePresenter's scheduler fields first, then
    // the authentication fields. Every value, null included, is written straight into the
    // inherited field.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
  }
}
