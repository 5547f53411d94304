/*
 * Builds ShowSessionExpiredNotificationImpl from six providers covering the AuthConfig, an Android
 * Context, the AtlassianNotificationService, the NotificationIdRepository, the
 * SessionTimeoutAnalytics and a NotificationManagerCompat. The providers are stored at
 * construction and all resolved in get, in the declared field order, with the results handed to
 * the constructor through newInstance. Compared with the timeout notification factory, the only
 * extra input is AuthConfig, which comes first in every parameter list.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSessionExpiredNotificationImpl_Factory implements Factory<ShowSessionExpiredNotificationImpl> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AtlassianNotificationService> notificationServiceProvider;

  private final Provider<NotificationIdRepository> notificationIdRepositoryProvider;

  private final Provider<SessionTimeoutAnalytics> analyticsProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public ShowSessionExpiredNotificationImpl_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<Context> contextProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.authConfigProvider = authConfigProvider;
    this.contextProvider = contextProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.notificationIdRepositoryProvider = notificationIdRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public ShowSessionExpiredNotificationImpl get() {
    // Each provider is called once per get, and each call builds a new instance; a failing
    // provider stops construction, and any providers after it in the argument list are not asked.
    return newInstance(authConfigProvider.get(), contextProvider.get(), notificationServiceProvider.get(), notificationIdRepositoryProvider.get(), analyticsProvider.get(), notificationManagerCompatProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same six providers in the same order; none
   * of them is called here.
   */
  public static ShowSessionExpiredNotificationImpl_Factory create(
      Provider<AuthConfig> authConfigProvider, Provider<Context> contextProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider,
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new ShowSessionExpiredNotificationImpl_Factory(authConfigProvider, contextProvider, notificationServiceProvider, notificationIdRepositoryProvider, analyticsProvider, notificationManagerCompatProvider);
  }

  /**
   * Parameter order here is the order the constructor expects and the order in which get resolves
   * providers; keep them in step when adding a dependency.
   */
  public static ShowSessionExpiredNotificationImpl newInstance(AuthConfig authConfig,
      Context context, AtlassianNotificationService notificationService,
      NotificationIdRepository notificationIdRepository,
      SessionTimeoutAnalytics sessionTimeoutAnalytics,
      NotificationManagerCompat notificationManagerCompat) {
    return new ShowSessionExpiredNotificationImpl(authConfig, context, notificationService, notificationIdRepository, sessionTimeoutAnalytics, notificationManagerCompat);
  }
}
