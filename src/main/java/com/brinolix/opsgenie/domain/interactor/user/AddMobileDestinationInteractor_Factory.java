/*
 * Assembles AddMobileDestinationInteractor for Dagger from seven injected providers: the
 * authenticated Retrofit factory, the authentication store, the app, device and
 * notification-channel managers, Firebase Messaging and the notification analytics tracker. Each
 * get() call reads every provider once and hands the seven values to newInstance, which passes
 * them to the interactor's constructor in the same order. The factory keeps no state beyond the
 * providers, so every get() yields a fresh interactor.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.authentication.AuthenticationStore;
import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory;
import com.brinolix.opsgenie.domain.manager.AppManager;
import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager;
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMobileDestinationInteractor_Factory implements Factory<AddMobileDestinationInteractor> {
  /**
   * The seven provider fields mirror the constructor parameters one for one. Adding a dependency
   * to the interactor means adding a field here, a parameter to the constructor and to create, and
   * a slot in newInstance, each in the same position.
   */
  private final Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider;

  public AddMobileDestinationInteractor_Factory(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AppManager> appManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    this.authenticatedRetrofitCreatorProvider = authenticatedRetrofitCreatorProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.appManagerProvider = appManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.notificationAnalyticsTrackerProvider = notificationAnalyticsTrackerProvider;
  }

  @Override
  public AddMobileDestinationInteractor get() {
    // Providers are read left to right in parameter order. If one throws, the remaining providers
    // are not read and no interactor is constructed.
    return newInstance(authenticatedRetrofitCreatorProvider.get(), authenticationStoreProvider.get(), appManagerProvider.get(), deviceManagerProvider.get(), notificationChannelManagerProvider.get(), firebaseMessagingProvider.get(), notificationAnalyticsTrackerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; none of them is read until get().
   */
  public static AddMobileDestinationInteractor_Factory create(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AppManager> appManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    return new AddMobileDestinationInteractor_Factory(authenticatedRetrofitCreatorProvider, authenticationStoreProvider, appManagerProvider, deviceManagerProvider, notificationChannelManagerProvider, firebaseMessagingProvider, notificationAnalyticsTrackerProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller holding the instances can build the
   * interactor without providers. The arguments go to the constructor in the listed order.
   */
  public static AddMobileDestinationInteractor newInstance(
      AuthenticatedRetrofitFactory authenticatedRetrofitCreator,
      AuthenticationStore authenticationStore, AppManager appManager, DeviceManager deviceManager,
      NotificationChannelManager notificationChannelManager, FirebaseMessaging firebaseMessaging,
      NotificationAnalyticsTracker notificationAnalyticsTracker) {
    return new AddMobileDestinationInteractor(authenticatedRetrofitCreator, authenticationStore, appManager, deviceManager, notificationChannelManager, firebaseMessaging, notificationAnalyticsTracker);
  }
}
