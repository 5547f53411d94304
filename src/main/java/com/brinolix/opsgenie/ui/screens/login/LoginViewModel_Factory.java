/*
 * Builds LoginViewModel instances whose SavedStateHandle is only known at creation time. It keeps
 * a Provider for each of the other sixteen dependencies and takes the handle as an argument to
 * get. Because of that runtime argument it implements no Dagger factory interface;
 * LoginViewModel_Factory_Impl wraps it to expose LoginViewModel.Factory. Calls go create once,
 * then get for each view model, then newInstance, which runs the constructor. The providers are
 * fixed after construction and shared by every get, so how each dependency is scoped depends on
 * the providers handed in.
 */
package com.brinolix.opsgenie.ui.screens.login;

import androidx.lifecycle.SavedStateHandle;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.login.GetAuthenticationTypeInteractor;
import com.brinolix.opsgenie.domain.interactor.login.GetProviderTokenForAtlassianOAuthInteractor;
import com.brinolix.opsgenie.domain.interactor.login.GetRealmInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor;
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager;
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import javax.inject.Provider;

public final class LoginViewModel_Factory {
  /**
   * Every field is a Provider rather than a value. Dependencies are therefore resolved on each get
   * call, not once when the factory is built.
   */
  private final Provider<LoginState> initialStateProvider;

  private final Provider<LoginActivity.LoginExtras> loginExtrasProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<AuthApi> authApiProvider;

  /**
   * This field holds a Provider of AppLockProvider, as resourceProvider, geniebarProvider and
   * realmCheckerConfigProvider hold Providers of their namesakes. Each needs get() to yield the
   * dependency itself.
   */
  private final Provider<AppLockProvider> appLockProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider;

  private final Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetRealmInfoInteractor> getRealmInfoInteractorProvider;

  private final Provider<GetUserInformationInteractor> getUserInformationInteractorProvider;

  private final Provider<GetAuthenticationTypeInteractor> getAuthenticationTypeInteractorProvider;

  private final Provider<GetProviderTokenForAtlassianOAuthInteractor> getProviderTokenForAtlassianOAuthInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<RealmCheckerConfigProvider> realmCheckerConfigProvider;

  /**
   * Stores the sixteen providers without calling any of them, so building the factory creates no
   * dependencies. A null provider only shows up as a NullPointerException when get dereferences
   * it.
   */
  public LoginViewModel_Factory(Provider<LoginState> initialStateProvider,
      Provider<LoginActivity.LoginExtras> loginExtrasProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider, Provider<AuthApi> authApiProvider,
      Provider<AppLockProvider> appLockProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider,
      Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetRealmInfoInteractor> getRealmInfoInteractorProvider,
      Provider<GetUserInformationInteractor> getUserInformationInteractorProvider,
      Provider<GetAuthenticationTypeInteractor> getAuthenticationTypeInteractorProvider,
      Provider<GetProviderTokenForAtlassianOAuthInteractor> getProviderTokenForAtlassianOAuthInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<RealmCheckerConfigProvider> realmCheckerConfigProvider) {
    this.initialStateProvider = initialStateProvider;
    this.loginExtrasProvider = loginExtrasProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.authApiProvider = authApiProvider;
    this.appLockProvider = appLockProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.opsgenieDevicePolicyManagerProvider = opsgenieDevicePolicyManagerProvider;
    this.anonymousLoginAnalyticTrackerProvider = anonymousLoginAnalyticTrackerProvider;
    this.resourceProvider = resourceProvider;
    this.getRealmInfoInteractorProvider = getRealmInfoInteractorProvider;
    this.getUserInformationInteractorProvider = getUserInformationInteractorProvider;
    this.getAuthenticationTypeInteractorProvider = getAuthenticationTypeInteractorProvider;
    this.getProviderTokenForAtlassianOAuthInteractorProvider = getProviderTokenForAtlassianOAuthInteractorProvider;
    this.geniebarProvider = geniebarProvider;
    this.realmCheckerConfigProvider = realmCheckerConfigProvider;
  }

  /**
   * Calls get on each provider in this fixed order and slots savedState in as the fifth
   * constructor argument, between errorEventLogger and authApi. Two view models from one factory
   * share a dependency only if its provider returns the same object twice.
   */
  public LoginViewModel get(SavedStateHandle savedState) {
    return newInstance(initialStateProvider.get(), loginExtrasProvider.get(), loginInteractorProvider.get(), errorEventLoggerProvider.get(), savedState, authApiProvider.get(), appLockProvider.get(), authenticationDelegateProvider.get(), opsgenieDevicePolicyManagerProvider.get(), anonymousLoginAnalyticTrackerProvider.get(), resourceProvider.get(), getRealmInfoInteractorProvider.get(), getUserInformationInteractorProvider.get(), getAuthenticationTypeInteractorProvider.get(), getProviderTokenForAtlassianOAuthInteractorProvider.get(), geniebarProvider.get(), realmCheckerConfigProvider.get());
  }

  /**
   * Static entry point for assembling the factory. It behaves exactly like the constructor and
   * passes the sixteen providers through in the same order.
   */
  public static LoginViewModel_Factory create(Provider<LoginState> initialStateProvider,
      Provider<LoginActivity.LoginExtras> loginExtrasProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider, Provider<AuthApi> authApiProvider,
      Provider<AppLockProvider> appLockProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider,
      Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetRealmInfoInteractor> getRealmInfoInteractorProvider,
      Provider<GetUserInformationInteractor> getUserInformationInteractorProvider,
      Provider<GetAuthenticationTypeInteractor> getAuthenticationTypeInteractorProvider,
      Provider<GetProviderTokenForAtlassianOAuthInteractor> getProviderTokenForAtlassianOAuthInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<RealmCheckerConfigProvider> realmCheckerConfigProvider) {
    return new LoginViewModel_Factory(initialStateProvider, loginExtrasProvider, loginInteractorProvider, errorEventLoggerProvider, authApiProvider, appLockProvider, authenticationDelegateProvider, opsgenieDevicePolicyManagerProvider, anonymousLoginAnalyticTrackerProvider, resourceProvider, getRealmInfoInteractorProvider, getUserInformationInteractorProvider, getAuthenticationTypeInteractorProvider, getProviderTokenForAtlassianOAuthInteractorProvider, geniebarProvider, realmCheckerConfigProvider);
  }

  /**
   * Constructs LoginViewModel straight from resolved values, bypassing the providers. The
   * parameter order mirrors the constructor, so adding or reordering a constructor parameter means
   * changing this method, get, create and the fields together.
   */
  public static LoginViewModel newInstance(LoginState initialState,
      LoginActivity.LoginExtras loginExtras, LoginInteractor loginInteractor,
      ErrorEventLogger errorEventLogger, SavedStateHandle savedState, AuthApi authApi,
      AppLockProvider appLockProvider, AuthenticationDelegate authenticationDelegate,
      OpsgenieDevicePolicyManager opsgenieDevicePolicyManager,
      AnonymousLoginAnalyticTracker anonymousLoginAnalyticTracker,
      ResourceProvider resourceProvider, GetRealmInfoInteractor getRealmInfoInteractor,
      GetUserInformationInteractor getUserInformationInteractor,
      GetAuthenticationTypeInteractor getAuthenticationTypeInteractor,
      GetProviderTokenForAtlassianOAuthInteractor getProviderTokenForAtlassianOAuthInteractor,
      GeniebarProvider geniebarProvider, RealmCheckerConfigProvider realmCheckerConfigProvider) {
    return new LoginViewModel(initialState, loginExtras, loginInteractor, errorEventLogger, savedState, authApi, appLockProvider, authenticationDelegate, opsgenieDevicePolicyManager, anonymousLoginAnalyticTracker, resourceProvider, getRealmInfoInteractor, getUserInformationInteractor, getAuthenticationTypeInteractor, getProviderTokenForAtlassianOAuthInteractor, geniebarProvider, realmCheckerConfigProvider);
  }
}
