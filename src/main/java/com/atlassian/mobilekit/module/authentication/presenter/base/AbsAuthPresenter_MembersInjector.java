/*
 * Fills an AbsAuthPresenter's dependency fields for Dagger by calling get() on eight javax.inject
 * Providers and assigning each result directly to a field. The three Scheduler values go through
 * BasePresenter_MembersInjector's static setters, because those fields belong to BasePresenter.
 * The five authentication dependencies go through this class's own static setters, which
 * AbsSignupPresenter_MembersInjector reuses for the same inherited fields. The providers are fixed
 * at construction, and every injectMembers call asks each one for a value again, so whether
 * presenters share instances depends on how each provider was bound.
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

public final class AbsAuthPresenter_MembersInjector<ViewType extends AuthMvpView> implements MembersInjector<AbsAuthPresenter<ViewType>> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Stores the providers without checking them; a null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public AbsAuthPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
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
   * Static factory equivalent to the constructor, letting callers obtain an injector with ViewType
   * inferred from the target type.
   */
  public static <ViewType extends AuthMvpView> MembersInjector<AbsAuthPresenter<ViewType>> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider) {
    return new AbsAuthPresenter_MembersInjector<ViewType>(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider);
  }

  @Override
  public void injectMembers(AbsAuthPresenter<ViewType> instance) {
    // Base-class scheduler fields are set before the auth fields; each provider is queried exactly
    // once per call, so injecting two presenters makes two separate rounds of get() calls.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    injectAuthInternal(instance, authInternalProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
  }

  /**
   * Public static setters let other injectors fill these inherited fields with values they fetched
   * themselves; the value is stored as given, including null, and the assignment compiles only
   * while the target field is visible from this package.
   */
  public static <ViewType extends AuthMvpView> void injectMobileKitAuth(
      AbsAuthPresenter<ViewType> instance, MobileKitAuth mobileKitAuth) {
    instance.mobileKitAuth = mobileKitAuth;
  }

  public static <ViewType extends AuthMvpView> void injectAuthInternal(
      AbsAuthPresenter<ViewType> instance, AuthInternalApi authInternal) {
    instance.authInternal = authInternal;
  }

  public static <ViewType extends AuthMvpView> void injectAuthAnalytics(
      AbsAuthPresenter<ViewType> instance, AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  public static <ViewType extends AuthMvpView> void injectLoginUseCase(
      AbsAuthPresenter<ViewType> instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  public static <ViewType extends AuthMvpView> void injectAuthConfig(
      AbsAuthPresenter<ViewType> instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }
}
