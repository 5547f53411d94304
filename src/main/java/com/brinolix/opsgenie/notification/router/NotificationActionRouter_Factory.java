/*
 * Builds NotificationActionRouter objects for Dagger from five providers: a
 * NotificationActionManager, the app's NotificationManager from its domain.manager package (not
 * the platform class), a NotificationSoundManager, a NotificationAnalyticsTracker and an RxJava
 * Scheduler. The constructor and create only store these providers. The get method resolves all
 * five, and newInstance passes them to the router's constructor in the same order.
 */
package com.brinolix.opsgenie.notification.router;

import com.brinolix.opsgenie.domain.manager.NotificationActionManager;
import com.brinolix.opsgenie.domain.manager.NotificationManager;
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager;
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationActionRouter_Factory implements Factory<NotificationActionRouter> {
  private final Provider<NotificationActionManager> notificationActionManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationSoundManager> notificationSoundManagerProvider;

  private final Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider;

  /**
   * An unqualified io.reactivex Scheduler that the router receives as volumeControlScheduler, so
   * the binding behind this provider decides which scheduler the router gets under that name.
   */
  private final Provider<Scheduler> volumeControlSchedulerProvider;

  public NotificationActionRouter_Factory(
      Provider<NotificationActionManager> notificationActionManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider,
      Provider<Scheduler> volumeControlSchedulerProvider) {
    this.notificationActionManagerProvider = notificationActionManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationSoundManagerProvider = notificationSoundManagerProvider;
    this.notificationAnalyticsTrackerProvider = notificationAnalyticsTrackerProvider;
    this.volumeControlSchedulerProvider = volumeControlSchedulerProvider;
  }

  @Override
  public NotificationActionRouter get() {
    // Providers are resolved left to right, action manager first and scheduler last, and each call
    // yields a new router. If one provider throws, the later ones are not asked and no router is
    // constructed.
    return newInstance(notificationActionManagerProvider.get(), notificationManagerProvider.get(), notificationSoundManagerProvider.get(), notificationAnalyticsTrackerProvider.get(), volumeControlSchedulerProvider.get());
  }

  public static NotificationActionRouter_Factory create(
      Provider<NotificationActionManager> notificationActionManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider,
      Provider<Scheduler> volumeControlSchedulerProvider) {
    return new NotificationActionRouter_Factory(notificationActionManagerProvider, notificationManagerProvider, notificationSoundManagerProvider, notificationAnalyticsTrackerProvider, volumeControlSchedulerProvider);
  }

  /**
   * Can be called directly with ready dependencies, skipping the providers. The argument order
   * must match the router's constructor, which takes the same five values in this order.
   */
  public static NotificationActionRouter newInstance(
      NotificationActionManager notificationActionManager, NotificationManager notificationManager,
      NotificationSoundManager notificationSoundManager,
      NotificationAnalyticsTracker notificationAnalyticsTracker, Scheduler volumeControlScheduler) {
    return new NotificationActionRouter(notificationActionManager, notificationManager, notificationSoundManager, notificationAnalyticsTracker, volumeControlScheduler);
  }
}
