/*
 * Creates CancelSessionExpiredNotificationImpl objects from two providers, one for the
 * NotificationIdRepository and one for the AtlassianNotificationService. Both providers are stored
 * at construction and queried only inside get, which resolves them in that order and passes the
 * results to the constructor through newInstance.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelSessionExpiredNotificationImpl_Factory implements Factory<CancelSessionExpiredNotificationImpl> {
  private final Provider<NotificationIdRepository> notificationIdRepositoryProvider;

  private final Provider<AtlassianNotificationService> notificationServiceProvider;

  public CancelSessionExpiredNotificationImpl_Factory(
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider) {
    this.notificationIdRepositoryProvider = notificationIdRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public CancelSessionExpiredNotificationImpl get() {
    // The repository provider is read before the notification service provider; if the first one
    // throws, the second is never asked and no instance is built.
    return newInstance(notificationIdRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static CancelSessionExpiredNotificationImpl_Factory create(
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider) {
    return new CancelSessionExpiredNotificationImpl_Factory(notificationIdRepositoryProvider, notificationServiceProvider);
  }

  /**
   * Argument order must match the constructor: repository first, then service.
   */
  public static CancelSessionExpiredNotificationImpl newInstance(
      NotificationIdRepository notificationIdRepository,
      AtlassianNotificationService notificationService) {
    return new CancelSessionExpiredNotificationImpl(notificationIdRepository, notificationService);
  }
}
