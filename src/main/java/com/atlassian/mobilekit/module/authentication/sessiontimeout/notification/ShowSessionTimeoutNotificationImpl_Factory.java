/*
 * Supplies ShowSessionTimeoutNotificationImpl for injection from five providers: an Android
 * Context, the AtlassianNotificationService, the NotificationIdRepository, the
 * SessionTimeoutAnalytics and a NotificationManagerCompat. Construction and create only store the
 * providers. get resolves all five, left to right, and passes the values to newInstance, which
 * calls the constructor with them unchanged. Each get returns a new object.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSessionTimeoutNotificationImpl_Factory implements Factory<ShowSessionTimeoutNotificationImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AtlassianNotificationService> notificationServiceProvider;

  private final Provider<NotificationIdRepository> notificationIdRepositoryProvider;

  private final Provider<SessionTimeoutAnalytics> analyticsProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  /**
   * Keeps each provider as given; no null checks are made, so a null provider surfaces only when
   * get is called.
   */
  public ShowSessionTimeoutNotificationImpl_Factory(Provider<Context> contextProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.contextProvider = contextProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.notificationIdRepositoryProvider = notificationIdRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public ShowSessionTimeoutNotificationImpl get() {
    // Arguments are evaluated left to right, so the Context is fetched first; if any provider
    // throws, those after it are skipped and no instance is returned.
    return newInstance(contextProvider.get(), notificationServiceProvider.get(), notificationIdRepositoryProvider.get(), analyticsProvider.get(), notificationManagerCompatProvider.get());
  }

  public static ShowSessionTimeoutNotificationImpl_Factory create(Provider<Context> contextProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new ShowSessionTimeoutNotificationImpl_Factory(contextProvider, notificationServiceProvider, notificationIdRepositoryProvider, analyticsProvider, notificationManagerCompatProvider);
  }

  /**
   * Takes the same five values in the same order as the constructor, for callers that already hold
   * the dependencies and use no providers.
   */
  public static ShowSessionTimeoutNotificationImpl newInstance(Context context,
      AtlassianNotificationService notificationService,
      NotificationIdRepository notificationIdRepository,
      SessionTimeoutAnalytics sessionTimeoutAnalytics,
      NotificationManagerCompat notificationManagerCompat) {
    return new ShowSessionTimeoutNotificationImpl(context, notificationService, notificationIdRepository, sessionTimeoutAnalytics, notificationManagerCompat);
  }
}
