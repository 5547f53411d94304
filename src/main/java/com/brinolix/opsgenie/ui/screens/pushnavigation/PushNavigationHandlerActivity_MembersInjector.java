/*
 * Gives the push navigation activity its three dependencies: the notification action manager, the
 * notification manager and the notification analytics tracker, each from its own provider. The
 * constructor, or create, keeps the providers. injectMembers then fetches one value from each
 * provider and writes it into the matching field through the static inject methods. Those methods
 * can also be called on their own to set a single field.
 */
package com.brinolix.opsgenie.ui.screens.pushnavigation;

import com.brinolix.opsgenie.domain.manager.NotificationActionManager;
import com.brinolix.opsgenie.domain.manager.NotificationManager;
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNavigationHandlerActivity_MembersInjector implements MembersInjector<PushNavigationHandlerActivity> {
  /**
   * The injector keeps providers rather than values, so no dependency is fetched until
   * injectMembers runs.
   */
  private final Provider<NotificationActionManager> notificationActionManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider;

  public PushNavigationHandlerActivity_MembersInjector(
      Provider<NotificationActionManager> notificationActionManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    this.notificationActionManagerProvider = notificationActionManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationAnalyticsTrackerProvider = notificationAnalyticsTrackerProvider;
  }

  public static MembersInjector<PushNavigationHandlerActivity> create(
      Provider<NotificationActionManager> notificationActionManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    return new PushNavigationHandlerActivity_MembersInjector(notificationActionManagerProvider, notificationManagerProvider, notificationAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(PushNavigationHandlerActivity instance) {
    // Fields are set in this order, with one provider call each. If a provider throws, the fields
    // before it are already assigned and the ones after it stay unset.
    injectNotificationActionManager(instance, notificationActionManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectNotificationAnalyticsTracker(instance, notificationAnalyticsTrackerProvider.get());
  }

  /**
   * The static setters write the field directly and skip the providers, so they can set one field
   * on an instance by hand.
   */
  public static void injectNotificationActionManager(PushNavigationHandlerActivity instance,
      NotificationActionManager notificationActionManager) {
    instance.notificationActionManager = notificationActionManager;
  }

  public static void injectNotificationManager(PushNavigationHandlerActivity instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectNotificationAnalyticsTracker(PushNavigationHandlerActivity instance,
      NotificationAnalyticsTracker notificationAnalyticsTracker) {
    instance.notificationAnalyticsTracker = notificationAnalyticsTracker;
  }
}
