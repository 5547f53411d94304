/*
 * Builds NotificationRulesViewModel instances from nine dependencies, holding one provider for
 * each. The constructor only stores the providers. Each get() call asks every provider for a value
 * and passes the values, in constructor order, to newInstance, which calls the view model's
 * constructor. create has the same effect as the constructor. newInstance can be used by itself
 * when the values are already in hand.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.user.EnablePreferenceInteractor;
import com.brinolix.opsgenie.domain.interactor.user.EnableRuleInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetListDestinationsAndRulesInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRulesViewModel_Factory implements Factory<NotificationRulesViewModel> {
  /**
   * Providers are held unresolved, so nothing is fetched until get() runs; a provider that throws
   * makes that get() fail with no view model built.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<EnableRuleInteractor> enableRuleInteractorProvider;

  private final Provider<EnablePreferenceInteractor> enablePreferenceInteractorProvider;

  private final Provider<GetListDestinationsAndRulesInteractor> getListDestinationsAndRulesInteractorProvider;

  private final Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider;

  /**
   * Named without the usual suffix; it supplies the GeniebarProvider passed seventh to the view
   * model.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<TransitionConfigProvider> transitionConfigProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  /**
   * Each argument is assigned to the field of the same name, with no null checks; a null provider
   * shows up only when get() dereferences it.
   */
  public NotificationRulesViewModel_Factory(Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<EnableRuleInteractor> enableRuleInteractorProvider,
      Provider<EnablePreferenceInteractor> enablePreferenceInteractorProvider,
      Provider<GetListDestinationsAndRulesInteractor> getListDestinationsAndRulesInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    this.localUserProvider = localUserProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.enableRuleInteractorProvider = enableRuleInteractorProvider;
    this.enablePreferenceInteractorProvider = enablePreferenceInteractorProvider;
    this.getListDestinationsAndRulesInteractorProvider = getListDestinationsAndRulesInteractorProvider;
    this.myProfileAnalyticsTrackerProvider = myProfileAnalyticsTrackerProvider;
    this.geniebarProvider = geniebarProvider;
    this.transitionConfigProvider = transitionConfigProvider;
    this.migrationConfigProvider = migrationConfigProvider;
  }

  @Override
  public NotificationRulesViewModel get() {
    // Providers are queried left to right in one expression, and newInstance always uses new, so
    // every get() yields a separate view model; for example, two get() calls make two view models
    // and ask each provider twice.
    return newInstance(localUserProvider.get(), userRightManagerProvider.get(), enableRuleInteractorProvider.get(), enablePreferenceInteractorProvider.get(), getListDestinationsAndRulesInteractorProvider.get(), myProfileAnalyticsTrackerProvider.get(), geniebarProvider.get(), transitionConfigProvider.get(), migrationConfigProvider.get());
  }

  /**
   * Returns a new factory over the given providers, with the same effect as the constructor.
   */
  public static NotificationRulesViewModel_Factory create(
      Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<EnableRuleInteractor> enableRuleInteractorProvider,
      Provider<EnablePreferenceInteractor> enablePreferenceInteractorProvider,
      Provider<GetListDestinationsAndRulesInteractor> getListDestinationsAndRulesInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    return new NotificationRulesViewModel_Factory(localUserProvider, userRightManagerProvider, enableRuleInteractorProvider, enablePreferenceInteractorProvider, getListDestinationsAndRulesInteractorProvider, myProfileAnalyticsTrackerProvider, geniebarProvider, transitionConfigProvider, migrationConfigProvider);
  }

  public static NotificationRulesViewModel newInstance(LocalUserProvider localUserProvider,
      UserRightManager userRightManager, EnableRuleInteractor enableRuleInteractor,
      EnablePreferenceInteractor enablePreferenceInteractor,
      GetListDestinationsAndRulesInteractor getListDestinationsAndRulesInteractor,
      MyProfileAnalyticsTracker myProfileAnalyticsTracker, GeniebarProvider geniebarProvider,
      TransitionConfigProvider transitionConfigProvider,
      MigrationConfigProvider migrationConfigProvider) {
    // Argument order must match NotificationRulesViewModel's constructor, so a change there must
    // be mirrored here and in get().
    return new NotificationRulesViewModel(localUserProvider, userRightManager, enableRuleInteractor, enablePreferenceInteractor, getListDestinationsAndRulesInteractor, myProfileAnalyticsTracker, geniebarProvider, transitionConfigProvider, migrationConfigProvider);
  }
}
