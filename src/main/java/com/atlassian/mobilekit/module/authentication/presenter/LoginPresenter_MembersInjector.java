/*
 * Completes a LoginPresenter after construction by setting eleven fields from Providers. Three
 * Schedulers are routed to BasePresenter's static setters and five login dependencies to
 * AbsAuthPresenter's setters. The network manager, device information and account stats reporter
 * are assigned by this class's own setters. The Providers are captured once and read on each
 * injectMembers call, in the order the fields are listed.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * These three Providers all yield a Scheduler, so only the argument order in the constructor and
   * in create() keeps io, main and computation apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The mobileKitAuth, authInternal, analytics, login use case and config Providers feed
   * AbsAuthPresenter's fields.
   */
  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * The last three Providers feed fields declared on LoginPresenter itself, while the rest target
   * inherited fields.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  /**
   * Only stores the Providers; no value is fetched until injectMembers runs.
   */
  public LoginPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
  }

  /**
   * Takes the same eleven arguments as the constructor, in the same order. Mixing up the
   * Schedulers would still compile and would only show at runtime.
   */
  public static MembersInjector<LoginPresenter> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    return new LoginPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, networkManagerProvider, deviceInformationProvider, accountStatsReporterProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Inherited fields come first: the schedulers through BasePresenter_MembersInjector, then the
    // shared login dependencies through AbsAuthPresenter_MembersInjector.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // If any Provider throws, the fields after it stay unset, because each get() and assignment
    // happens in turn.
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // Fields declared on LoginPresenter are filled last, after every inherited field is in place.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectDeviceInformation(instance, deviceInformationProvider.get());
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
  }

  /**
   * A plain field write with no null check. It can be called directly with a ready value, skipping
   * the Providers.
   */
  public static void injectNetworkManager(LoginPresenter instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  /**
   * Follows the same pattern, storing the argument as given in the presenter's deviceInformation
   * field.
   */
  public static void injectDeviceInformation(LoginPresenter instance,
      DeviceInformation deviceInformation) {
    instance.deviceInformation = deviceInformation;
  }

  /**
   * This is the last setter used by injectMembers, and like the others it overwrites any value
   * already in the field.
   */
  public static void injectAccountStatsReporter(LoginPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }
}
