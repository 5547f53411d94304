/*
 * Builds NotificationActionManagerImpl for dependency injection from eleven dependencies. They are
 * the Application, the authentication store and delegate, the account and resource providers, the
 * domain NotificationManager, CachedLoginInteractor, PushAckAlertInteractor,
 * PushCloseAlertInteractor, PushMuteAlertsInteractor and the notification analytics tracker. The
 * constructor and create only store the eleven providers, so nothing is resolved while the graph
 * is wired. Each get() call resolves all of them and hands the values to newInstance, which passes
 * them on in the same order to the manager's constructor. No instance is cached, so every get()
 * yields a new manager.
 */
package com.brinolix.opsgenie.device;

import android.app.Application;

import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.authentication.AuthenticationStore;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.interactor.login.CachedLoginInteractor;
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushAckAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushCloseAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushMuteAlertsInteractor;
import com.brinolix.opsgenie.domain.manager.NotificationManager;
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationActionManagerImpl_Factory implements Factory<NotificationActionManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * This is the app's own domain NotificationManager interface, not
   * android.app.NotificationManager.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<CachedLoginInteractor> cachedLoginInteractorProvider;

  /**
   * The push interactor fields are named after the action rather than the type:
   * ackAlertInteractorProvider supplies PushAckAlertInteractor, and
   * muteNotificationsInteractorProvider supplies PushMuteAlertsInteractor.
   */
  private final Provider<PushAckAlertInteractor> ackAlertInteractorProvider;

  private final Provider<PushCloseAlertInteractor> closeAlertInteractorProvider;

  private final Provider<PushMuteAlertsInteractor> muteNotificationsInteractorProvider;

  private final Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider;

  /**
   * Parameter order here is the order get() uses. Because all eleven provider types differ, a
   * misplaced argument fails to compile rather than wiring the wrong dependency.
   */
  public NotificationActionManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AccountProvider> accountProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<CachedLoginInteractor> cachedLoginInteractorProvider,
      Provider<PushAckAlertInteractor> ackAlertInteractorProvider,
      Provider<PushCloseAlertInteractor> closeAlertInteractorProvider,
      Provider<PushMuteAlertsInteractor> muteNotificationsInteractorProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.accountProvider = accountProvider;
    this.resourceProvider = resourceProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.cachedLoginInteractorProvider = cachedLoginInteractorProvider;
    this.ackAlertInteractorProvider = ackAlertInteractorProvider;
    this.closeAlertInteractorProvider = closeAlertInteractorProvider;
    this.muteNotificationsInteractorProvider = muteNotificationsInteractorProvider;
    this.notificationAnalyticsTrackerProvider = notificationAnalyticsTrackerProvider;
  }

  @Override
  public NotificationActionManagerImpl get() {
    // The eleven provider calls are evaluated left to right, so they resolve in constructor order,
    // and a failing provider stops the build before the later ones run.
    return newInstance(applicationProvider.get(), authenticationStoreProvider.get(), accountProvider.get(), resourceProvider.get(), notificationManagerProvider.get(), authenticationDelegateProvider.get(), cachedLoginInteractorProvider.get(), ackAlertInteractorProvider.get(), closeAlertInteractorProvider.get(), muteNotificationsInteractorProvider.get(), notificationAnalyticsTrackerProvider.get());
  }

  /**
   * This is a static entry point the wiring code can use instead of the constructor; it only
   * stores the providers and resolves none.
   */
  public static NotificationActionManagerImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AccountProvider> accountProvider, Provider<ResourceProvider> resourceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<CachedLoginInteractor> cachedLoginInteractorProvider,
      Provider<PushAckAlertInteractor> ackAlertInteractorProvider,
      Provider<PushCloseAlertInteractor> closeAlertInteractorProvider,
      Provider<PushMuteAlertsInteractor> muteNotificationsInteractorProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    return new NotificationActionManagerImpl_Factory(applicationProvider, authenticationStoreProvider, accountProvider, resourceProvider, notificationManagerProvider, authenticationDelegateProvider, cachedLoginInteractorProvider, ackAlertInteractorProvider, closeAlertInteractorProvider, muteNotificationsInteractorProvider, notificationAnalyticsTrackerProvider);
  }

  /**
   * Builds the manager from values that are already resolved, bypassing the providers; get() ends
   * here as well.
   */
  public static NotificationActionManagerImpl newInstance(Application application,
      AuthenticationStore authenticationStore, AccountProvider accountProvider,
      ResourceProvider resourceProvider, NotificationManager notificationManager,
      AuthenticationDelegate authenticationDelegate, CachedLoginInteractor cachedLoginInteractor,
      PushAckAlertInteractor ackAlertInteractor, PushCloseAlertInteractor closeAlertInteractor,
      PushMuteAlertsInteractor muteNotificationsInteractor,
      NotificationAnalyticsTracker notificationAnalyticsTracker) {
    return new NotificationActionManagerImpl(application, authenticationStore, accountProvider, resourceProvider, notificationManager, authenticationDelegate, cachedLoginInteractor, ackAlertInteractor, closeAlertInteractor, muteNotificationsInteractor, notificationAnalyticsTracker);
  }
}
