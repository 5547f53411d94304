/*
 * Builds NotificationSoundsViewModel instances from eleven dependencies. The first is a
 * NotificationSoundsState, the type the initial-state factory in this package produces. The rest
 * are services such as the account, device preferences, the channel and sound managers and two
 * user interactors. Each dependency is held as a Provider. get() asks all eleven for a value and
 * forwards them in constructor order to newInstance, which calls the view model's constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.UpdateMobileSoundOfRuleInteractor;
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager;
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager;
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSoundsViewModel_Factory implements Factory<NotificationSoundsViewModel> {
  /**
   * Resolved on every get(), so this class does not share a starting state between view models;
   * whether two view models receive the same state object depends on the binding behind this
   * provider.
   */
  private final Provider<NotificationSoundsState> initialStateProvider;

  private final Provider<Account> accountProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  /**
   * Also the input the initial-state factory in this package reads, so both the view model and its
   * starting state depend on this repository type.
   */
  private final Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<NotificationSoundManager> notificationSoundManagerProvider;

  /**
   * The field name is shorter than its type; it carries the UpdateMobileSoundOfRuleInteractor that
   * becomes the constructor's soundOfRuleInteractor argument.
   */
  private final Provider<UpdateMobileSoundOfRuleInteractor> soundOfRuleInteractorProvider;

  private final Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider;

  private final Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider;

  /**
   * Stores each provider without calling it and performs no null checks; a null provider fails
   * only when get() dereferences it.
   */
  public NotificationSoundsViewModel_Factory(Provider<NotificationSoundsState> initialStateProvider,
      Provider<Account> accountProvider, Provider<GeniebarProvider> geniebarProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<UpdateMobileSoundOfRuleInteractor> soundOfRuleInteractorProvider,
      Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.accountProvider = accountProvider;
    this.geniebarProvider = geniebarProvider;
    this.resourceProvider = resourceProvider;
    this.localUserProvider = localUserProvider;
    this.devicePreferencesRepositoryProvider = devicePreferencesRepositoryProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.notificationSoundManagerProvider = notificationSoundManagerProvider;
    this.soundOfRuleInteractorProvider = soundOfRuleInteractorProvider;
    this.addMobileDestinationInteractorProvider = addMobileDestinationInteractorProvider;
    this.myProfileAnalyticsTrackerProvider = myProfileAnalyticsTrackerProvider;
  }

  @Override
  public NotificationSoundsViewModel get() {
    // Providers are called left to right in parameter order, so one that throws stops the rest
    // from being asked; for example, if accountProvider throws, the nine providers after it are
    // never called and no view model is built.
    return newInstance(initialStateProvider.get(), accountProvider.get(), geniebarProvider.get(), resourceProvider.get(), localUserProvider.get(), devicePreferencesRepositoryProvider.get(), notificationChannelManagerProvider.get(), notificationSoundManagerProvider.get(), soundOfRuleInteractorProvider.get(), addMobileDestinationInteractorProvider.get(), myProfileAnalyticsTrackerProvider.get());
  }

  public static NotificationSoundsViewModel_Factory create(
      Provider<NotificationSoundsState> initialStateProvider, Provider<Account> accountProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<ResourceProvider> resourceProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<UpdateMobileSoundOfRuleInteractor> soundOfRuleInteractorProvider,
      Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider) {
    // Returns a new factory over the given providers, with the same effect as the constructor.
    return new NotificationSoundsViewModel_Factory(initialStateProvider, accountProvider, geniebarProvider, resourceProvider, localUserProvider, devicePreferencesRepositoryProvider, notificationChannelManagerProvider, notificationSoundManagerProvider, soundOfRuleInteractorProvider, addMobileDestinationInteractorProvider, myProfileAnalyticsTrackerProvider);
  }

  /**
   * Takes resolved values rather than providers, so a caller that already holds the eleven
   * dependencies can build a view model directly.
   */
  public static NotificationSoundsViewModel newInstance(NotificationSoundsState initialState,
      Account account, GeniebarProvider geniebarProvider, ResourceProvider resourceProvider,
      LocalUserProvider localUserProvider,
      DevicePreferencesRepository devicePreferencesRepository,
      NotificationChannelManager notificationChannelManager,
      NotificationSoundManager notificationSoundManager,
      UpdateMobileSoundOfRuleInteractor soundOfRuleInteractor,
      AddMobileDestinationInteractor addMobileDestinationInteractor,
      MyProfileAnalyticsTracker myProfileAnalyticsTracker) {
    // Every call creates a new view model with new. Argument order must match the
    // NotificationSoundsViewModel constructor, and a parameter added there must also be added
    // here, in get(), in create and in the constructor above.
    return new NotificationSoundsViewModel(initialState, account, geniebarProvider, resourceProvider, localUserProvider, devicePreferencesRepository, notificationChannelManager, notificationSoundManager, soundOfRuleInteractor, addMobileDestinationInteractor, myProfileAnalyticsTracker);
  }
}
