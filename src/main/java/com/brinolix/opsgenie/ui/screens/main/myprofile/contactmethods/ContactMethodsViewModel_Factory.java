/*
 * Assembles a ContactMethodsViewModel from eleven dependencies: managers, destination interactors,
 * account and user data, a geniebar source, an analytics tracker and two feature-flag config
 * providers. The constructor only stores one Provider per dependency, and nothing is resolved
 * until get(). get() reads every provider in a fixed order and forwards the results to
 * newInstance, which calls the view model constructor. create is a static equivalent of the
 * constructor, and newInstance can be used directly when the values are already in hand.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.EnableDestinationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetListDestinationsAndRulesInteractor;
import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactMethodsViewModel_Factory implements Factory<ContactMethodsViewModel> {
  /**
   * Each field is final and set once, so one factory always draws from the same eleven providers.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<EnableDestinationInteractor> enableDestinationInteractorProvider;

  private final Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider;

  private final Provider<GetListDestinationsAndRulesInteractor> getListDestinationsAndRulesInteractorProvider;

  private final Provider<Account> accountProvider;

  /**
   * This field, like the geniebar, transition and migration fields, is named after a type that
   * itself ends in Provider. It is still a javax.inject.Provider, and its get() yields a
   * LocalUserProvider, not a user.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider;

  private final Provider<TransitionConfigProvider> transitionConfigProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  /**
   * Stores the providers without calling them, so building the factory does no work on the
   * dependencies. A null provider only surfaces as a NullPointerException once get() runs.
   */
  public ContactMethodsViewModel_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<EnableDestinationInteractor> enableDestinationInteractorProvider,
      Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider,
      Provider<GetListDestinationsAndRulesInteractor> getListDestinationsAndRulesInteractorProvider,
      Provider<Account> accountProvider, Provider<LocalUserProvider> localUserProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<UserRightManager> userRightManagerProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.enableDestinationInteractorProvider = enableDestinationInteractorProvider;
    this.addMobileDestinationInteractorProvider = addMobileDestinationInteractorProvider;
    this.getListDestinationsAndRulesInteractorProvider = getListDestinationsAndRulesInteractorProvider;
    this.accountProvider = accountProvider;
    this.localUserProvider = localUserProvider;
    this.geniebarProvider = geniebarProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.myProfileAnalyticsTrackerProvider = myProfileAnalyticsTrackerProvider;
    this.transitionConfigProvider = transitionConfigProvider;
    this.migrationConfigProvider = migrationConfigProvider;
  }

  @Override
  public ContactMethodsViewModel get() {
    // Providers are resolved left to right in constructor-parameter order, from deviceManager
    // first to migrationConfig last. An exception from any provider stops the call before the view
    // model is created.
    return newInstance(deviceManagerProvider.get(), enableDestinationInteractorProvider.get(), addMobileDestinationInteractorProvider.get(), getListDestinationsAndRulesInteractorProvider.get(), accountProvider.get(), localUserProvider.get(), geniebarProvider.get(), userRightManagerProvider.get(), myProfileAnalyticsTrackerProvider.get(), transitionConfigProvider.get(), migrationConfigProvider.get());
  }

  /**
   * Returns a new factory over the given providers and does no other work; the argument order
   * matches the constructor.
   */
  public static ContactMethodsViewModel_Factory create(Provider<DeviceManager> deviceManagerProvider,
      Provider<EnableDestinationInteractor> enableDestinationInteractorProvider,
      Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider,
      Provider<GetListDestinationsAndRulesInteractor> getListDestinationsAndRulesInteractorProvider,
      Provider<Account> accountProvider, Provider<LocalUserProvider> localUserProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<UserRightManager> userRightManagerProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    return new ContactMethodsViewModel_Factory(deviceManagerProvider, enableDestinationInteractorProvider, addMobileDestinationInteractorProvider, getListDestinationsAndRulesInteractorProvider, accountProvider, localUserProvider, geniebarProvider, userRightManagerProvider, myProfileAnalyticsTrackerProvider, transitionConfigProvider, migrationConfigProvider);
  }

  /**
   * Passes its arguments positionally to the ContactMethodsViewModel constructor. All eleven
   * parameter types differ, so an order here that disagrees with the constructor fails to compile
   * rather than silently swapping dependencies.
   */
  public static ContactMethodsViewModel newInstance(DeviceManager deviceManager,
      EnableDestinationInteractor enableDestinationInteractor,
      AddMobileDestinationInteractor addMobileDestinationInteractor,
      GetListDestinationsAndRulesInteractor getListDestinationsAndRulesInteractor, Account account,
      LocalUserProvider localUserProvider, GeniebarProvider geniebarProvider,
      UserRightManager userRightManager, MyProfileAnalyticsTracker myProfileAnalyticsTracker,
      TransitionConfigProvider transitionConfigProvider,
      MigrationConfigProvider migrationConfigProvider) {
    return new ContactMethodsViewModel(deviceManager, enableDestinationInteractor, addMobileDestinationInteractor, getListDestinationsAndRulesInteractor, account, localUserProvider, geniebarProvider, userRightManager, myProfileAnalyticsTracker, transitionConfigProvider, migrationConfigProvider);
  }
}
