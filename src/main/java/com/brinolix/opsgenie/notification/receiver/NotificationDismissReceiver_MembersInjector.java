/*
 * Injects a NotificationDismissReceiver with a NotificationAnalyticsTracker: injectMembers pulls
 * the tracker from its provider and stores it in the receiver's field through
 * injectNotificationAnalyticsTracker.
 */
package com.brinolix.opsgenie.notification.receiver;

import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDismissReceiver_MembersInjector implements MembersInjector<NotificationDismissReceiver> {
  /**
   * Typed as NotificationAnalyticsTracker rather than DefaultNotificationAnalyticsTracker, so the
   * binding behind this provider, not this class, decides which implementation the receiver gets.
   */
  private final Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider;

  public NotificationDismissReceiver_MembersInjector(
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    this.notificationAnalyticsTrackerProvider = notificationAnalyticsTrackerProvider;
  }

  public static MembersInjector<NotificationDismissReceiver> create(
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    return new NotificationDismissReceiver_MembersInjector(notificationAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(NotificationDismissReceiver instance) {
    injectNotificationAnalyticsTracker(instance, notificationAnalyticsTrackerProvider.get());
  }

  public static void injectNotificationAnalyticsTracker(NotificationDismissReceiver instance,
      NotificationAnalyticsTracker notificationAnalyticsTracker) {
    // Writes the field directly, with no null check.
    instance.notificationAnalyticsTracker = notificationAnalyticsTracker;
  }
}
