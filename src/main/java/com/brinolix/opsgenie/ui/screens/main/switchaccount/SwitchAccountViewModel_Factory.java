/*
 * Builds SwitchAccountViewModel objects from a SavedStateHandle known only at creation time and
 * nine dependencies from the graph. The constructor stores one provider per graph dependency.
 * get(savedState) asks each provider once and passes the values, with the handle, to newInstance,
 * which calls the view model constructor. This class implements no provider interface itself;
 * SwitchAccountViewModel_Factory_Impl wraps it to expose SwitchAccountViewModel.Factory.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.interactor.login.LoginAndGetUserInformationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetRemoteAccountsInteractor;
import com.brinolix.opsgenie.domain.manager.PiPManager;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics.SwitchAccountAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import javax.inject.Provider;

public final class SwitchAccountViewModel_Factory {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved for each view model
   * when get runs, not when this factory is built.
   */
  private final Provider<SwitchAccountState> initialStateProvider;

  private final Provider<PiPManager> pipManagerProvider;

  /**
   * The current Account is read when the view model is created. A view model made after the
   * provider starts returning a different account gets that newer account.
   */
  private final Provider<Account> currentAccountProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<GetRemoteAccountsInteractor> getRemoteAccountsInteractorProvider;

  private final Provider<LoginAndGetUserInformationInteractor> loginAndGetUserInformationInteractorProvider;

  private final Provider<SwitchAccountAnalyticsTracker> switchAccountAnalyticsTrackerProvider;

  public SwitchAccountViewModel_Factory(Provider<SwitchAccountState> initialStateProvider,
      Provider<PiPManager> pipManagerProvider, Provider<Account> currentAccountProvider,
      Provider<AccountProvider> accountProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<GetRemoteAccountsInteractor> getRemoteAccountsInteractorProvider,
      Provider<LoginAndGetUserInformationInteractor> loginAndGetUserInformationInteractorProvider,
      Provider<SwitchAccountAnalyticsTracker> switchAccountAnalyticsTrackerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.pipManagerProvider = pipManagerProvider;
    this.currentAccountProvider = currentAccountProvider;
    this.accountProvider = accountProvider;
    this.resourceProvider = resourceProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.getRemoteAccountsInteractorProvider = getRemoteAccountsInteractorProvider;
    this.loginAndGetUserInformationInteractorProvider = loginAndGetUserInformationInteractorProvider;
    this.switchAccountAnalyticsTrackerProvider = switchAccountAnalyticsTrackerProvider;
  }

  /**
   * savedState comes from the caller on each creation, not from the graph. It goes in second,
   * between initialState and pipManager, to match the parameter order of newInstance. Every other
   * argument is a fresh get() on its provider, so each view model costs nine provider calls.
   */
  public SwitchAccountViewModel get(SavedStateHandle savedState) {
    return newInstance(initialStateProvider.get(), savedState, pipManagerProvider.get(), currentAccountProvider.get(), accountProvider.get(), resourceProvider.get(), authenticationDelegateProvider.get(), getRemoteAccountsInteractorProvider.get(), loginAndGetUserInformationInteractorProvider.get(), switchAccountAnalyticsTrackerProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing, so calling it while the graph is being wired
   * does no dependency lookups.
   */
  public static SwitchAccountViewModel_Factory create(
      Provider<SwitchAccountState> initialStateProvider,
      Provider<PiPManager> pipManagerProvider, Provider<Account> currentAccountProvider,
      Provider<AccountProvider> accountProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<GetRemoteAccountsInteractor> getRemoteAccountsInteractorProvider,
      Provider<LoginAndGetUserInformationInteractor> loginAndGetUserInformationInteractorProvider,
      Provider<SwitchAccountAnalyticsTracker> switchAccountAnalyticsTrackerProvider) {
    return new SwitchAccountViewModel_Factory(initialStateProvider, pipManagerProvider, currentAccountProvider, accountProvider, resourceProvider, authenticationDelegateProvider, getRemoteAccountsInteractorProvider, loginAndGetUserInformationInteractorProvider, switchAccountAnalyticsTrackerProvider);
  }

  /**
   * A plain constructor call with no checks, so the view model can also be built directly from
   * dependencies already in hand.
   */
  public static SwitchAccountViewModel newInstance(SwitchAccountState initialState,
      SavedStateHandle savedState, PiPManager pipManager, Account currentAccount,
      AccountProvider accountProvider, ResourceProvider resourceProvider,
      AuthenticationDelegate authenticationDelegate,
      GetRemoteAccountsInteractor getRemoteAccountsInteractor,
      LoginAndGetUserInformationInteractor loginAndGetUserInformationInteractor,
      SwitchAccountAnalyticsTracker switchAccountAnalyticsTracker) {
    return new SwitchAccountViewModel(initialState, savedState, pipManager, currentAccount, accountProvider, resourceProvider, authenticationDelegate, getRemoteAccountsInteractor, loginAndGetUserInformationInteractor, switchAccountAnalyticsTracker);
  }
}
