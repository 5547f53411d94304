/*
 * Dagger factory for SplashViewModel, holding one provider per constructor argument: splash
 * extras, worker manager, app lock, accounts, resources, authentication delegate and the
 * login-and-user-information interactor. get() reads every provider and passes the values to
 * newInstance, which calls the constructor. create() only wraps the providers. No view model is
 * kept, so each get() builds a fresh one.
 */
package com.brinolix.opsgenie.ui.screens.splash;

import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.interactor.login.LoginAndGetUserInformationInteractor;
import com.brinolix.opsgenie.domain.manager.WorkerManager;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashActivity.SplashExtras> splashExtrasProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  private final Provider<AppLockProvider> appLockProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<LoginAndGetUserInformationInteractor> loginAndGetUserInformationInteractorProvider;

  /**
   * Only stores the providers; none is read until get().
   */
  public SplashViewModel_Factory(Provider<SplashActivity.SplashExtras> splashExtrasProvider,
      Provider<WorkerManager> workerManagerProvider, Provider<AppLockProvider> appLockProvider,
      Provider<AccountProvider> accountProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<LoginAndGetUserInformationInteractor> loginAndGetUserInformationInteractorProvider) {
    this.splashExtrasProvider = splashExtrasProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.appLockProvider = appLockProvider;
    this.accountProvider = accountProvider;
    this.resourceProvider = resourceProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.loginAndGetUserInformationInteractorProvider = loginAndGetUserInformationInteractorProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are read left to right in constructor order, and an exception from one stops
    // the later ones from being read, so no view model is built.
    return newInstance(splashExtrasProvider.get(), workerManagerProvider.get(), appLockProvider.get(), accountProvider.get(), resourceProvider.get(), authenticationDelegateProvider.get(), loginAndGetUserInformationInteractorProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SplashActivity.SplashExtras> splashExtrasProvider,
      Provider<WorkerManager> workerManagerProvider, Provider<AppLockProvider> appLockProvider,
      Provider<AccountProvider> accountProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<LoginAndGetUserInformationInteractor> loginAndGetUserInformationInteractorProvider) {
    return new SplashViewModel_Factory(splashExtrasProvider, workerManagerProvider, appLockProvider, accountProvider, resourceProvider, authenticationDelegateProvider, loginAndGetUserInformationInteractorProvider);
  }

  /**
   * The argument order must match the SplashViewModel constructor. All seven parameter types
   * differ, so a mismatch fails to compile instead of swapping values silently.
   */
  public static SplashViewModel newInstance(SplashActivity.SplashExtras splashExtras,
      WorkerManager workerManager, AppLockProvider appLockProvider, AccountProvider accountProvider,
      ResourceProvider resourceProvider, AuthenticationDelegate authenticationDelegate,
      LoginAndGetUserInformationInteractor loginAndGetUserInformationInteractor) {
    return new SplashViewModel(splashExtras, workerManager, appLockProvider, accountProvider, resourceProvider, authenticationDelegate, loginAndGetUserInformationInteractor);
  }
}
