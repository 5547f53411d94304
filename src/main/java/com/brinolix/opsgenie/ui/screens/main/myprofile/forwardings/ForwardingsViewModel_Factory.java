/*
 * Assembles a ForwardingsViewModel from six dependencies. Three are interactors that delete
 * forwardings and fetch the ones added to and by the user; the others are an analytics tracker,
 * the local user source and the migration config. The constructor and create only store providers.
 * get() resolves all six in order and hands the results to newInstance, which calls the view model
 * constructor. Code that already holds the dependencies can call newInstance directly.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.domain.interactor.user.DeleteForwardingInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetForwardingsAddedByMeInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetForwardingsAddedToMeInteractor;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardingsViewModel_Factory implements Factory<ForwardingsViewModel> {
  /**
   * Each provider field is final and set once, so a given factory always draws from the same
   * sources.
   */
  private final Provider<DeleteForwardingInteractor> deleteForwardingInteractorProvider;

  private final Provider<GetForwardingsAddedToMeInteractor> getForwardingsAddedToMeInteractorProvider;

  private final Provider<GetForwardingsAddedByMeInteractor> getForwardingsAddedByMeInteractorProvider;

  private final Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider;

  /**
   * Named after its dependency type, which already ends in Provider. The field is a Provider whose
   * get() yields a LocalUserProvider, and migrationConfigProvider follows the same pattern.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  public ForwardingsViewModel_Factory(
      Provider<DeleteForwardingInteractor> deleteForwardingInteractorProvider,
      Provider<GetForwardingsAddedToMeInteractor> getForwardingsAddedToMeInteractorProvider,
      Provider<GetForwardingsAddedByMeInteractor> getForwardingsAddedByMeInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    this.deleteForwardingInteractorProvider = deleteForwardingInteractorProvider;
    this.getForwardingsAddedToMeInteractorProvider = getForwardingsAddedToMeInteractorProvider;
    this.getForwardingsAddedByMeInteractorProvider = getForwardingsAddedByMeInteractorProvider;
    this.myProfileAnalyticsTrackerProvider = myProfileAnalyticsTrackerProvider;
    this.localUserProvider = localUserProvider;
    this.migrationConfigProvider = migrationConfigProvider;
  }

  @Override
  public ForwardingsViewModel get() {
    // Every call resolves all six providers afresh, the delete interactor first and the migration
    // config last. An exception from any provider aborts the call before the view model exists.
    return newInstance(deleteForwardingInteractorProvider.get(), getForwardingsAddedToMeInteractorProvider.get(), getForwardingsAddedByMeInteractorProvider.get(), myProfileAnalyticsTrackerProvider.get(), localUserProvider.get(), migrationConfigProvider.get());
  }

  public static ForwardingsViewModel_Factory create(
      Provider<DeleteForwardingInteractor> deleteForwardingInteractorProvider,
      Provider<GetForwardingsAddedToMeInteractor> getForwardingsAddedToMeInteractorProvider,
      Provider<GetForwardingsAddedByMeInteractor> getForwardingsAddedByMeInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    return new ForwardingsViewModel_Factory(deleteForwardingInteractorProvider, getForwardingsAddedToMeInteractorProvider, getForwardingsAddedByMeInteractorProvider, myProfileAnalyticsTrackerProvider, localUserProvider, migrationConfigProvider);
  }

  /**
   * Arguments are forwarded positionally. The six types are distinct, so an order that disagrees
   * with the ForwardingsViewModel constructor will not compile.
   */
  public static ForwardingsViewModel newInstance(
      DeleteForwardingInteractor deleteForwardingInteractor,
      GetForwardingsAddedToMeInteractor getForwardingsAddedToMeInteractor,
      GetForwardingsAddedByMeInteractor getForwardingsAddedByMeInteractor,
      MyProfileAnalyticsTracker myProfileAnalyticsTracker, LocalUserProvider localUserProvider,
      MigrationConfigProvider migrationConfigProvider) {
    return new ForwardingsViewModel(deleteForwardingInteractor, getForwardingsAddedToMeInteractor, getForwardingsAddedByMeInteractor, myProfileAnalyticsTracker, localUserProvider, migrationConfigProvider);
  }
}
