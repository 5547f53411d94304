/*
 * Fills the injectable fields of a ProcessInvitationPresenter from ten Provider objects handed in
 * at construction. The create method and the constructor only store the providers, and nothing is
 * resolved until injectMembers runs. That method calls get() on each provider in turn and passes
 * the result to a setter. The first three setters belong to the BasePresenter injector and the
 * next five to the AbsAuthPresenter injector, so inherited fields are filled before the two fields
 * handled here, and the two public static setters can also be called alone to assign a single
 * field.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Keeps no state besides the providers, so one injector can fill any number of presenter
 * instances, each getting whatever its providers return at that moment.
 */
public final class ProcessInvitationPresenter_MembersInjector implements MembersInjector<ProcessInvitationPresenter> {
  /**
   * The three scheduler providers share the type Provider<Scheduler>, so the compiler cannot catch
   * them being passed in the wrong positions.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  /**
   * Stores the providers without checking them; a null provider only surfaces as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ProcessInvitationPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.devicePolicyProvider = devicePolicyProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; for example, swapping the io
   * and main scheduler providers here would still compile but put each scheduler in the other's
   * field.
   */
  public static MembersInjector<ProcessInvitationPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    return new ProcessInvitationPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, accountStatsReporterProvider, devicePolicyProvider);
  }

  @Override
  public void injectMembers(ProcessInvitationPresenter instance) {
    // Each get() call asks its provider afresh, so whether this presenter shares an object with
    // others or gets a new one depends on how that provider was bound, not on this class.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // Only these two fields are assigned by this class; every other field is delegated to the base
    // injectors above.
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
    injectDevicePolicy(instance, devicePolicyProvider.get());
  }

  /**
   * Assigns the field directly, which needs accountStatsReporter to be visible within this
   * package; a null argument is stored as is.
   */
  public static void injectAccountStatsReporter(ProcessInvitationPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }

  public static void injectDevicePolicy(ProcessInvitationPresenter instance,
      DevicePolicyApi devicePolicy) {
    instance.devicePolicy = devicePolicy;
  }
}
