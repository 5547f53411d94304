/*
 * Supplies CancelSessionTimeoutNotificationImpl for injection, holding a NotificationIdRepository
 * provider and an AtlassianNotificationService provider. Neither provider is resolved when the
 * factory is built; get fetches both, repository first, and builds a fresh instance through
 * newInstance, which create's callers and direct callers can also use.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelSessionTimeoutNotificationImpl_Factory implements Factory<CancelSessionTimeoutNotificationImpl> {
  private final Provider<NotificationIdRepository> notificationIdRepositoryProvider;

  private final Provider<AtlassianNotificationService> notificationServiceProvider;

  public CancelSessionTimeoutNotificationImpl_Factory(
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider) {
    this.notificationIdRepositoryProvider = notificationIdRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public CancelSessionTimeoutNotificationImpl get() {
    // Each call yields a distinct instance, so any caching or single-instance scoping has to come
    // from whatever wraps this factory.
    return newInstance(notificationIdRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static CancelSessionTimeoutNotificationImpl_Factory create(
      Provider<NotificationIdRepository> notificationIdRepositoryProvider,
      Provider<AtlassianNotificationService> notificationServiceProvider) {
    return new CancelSessionTimeoutNotificationImpl_Factory(notificationIdRepositoryProvider, notificationServiceProvider);
  }

  /**
   * Takes already-resolved values, letting code that holds both dependencies build the object
   * without providers.
   */
  public static CancelSessionTimeoutNotificationImpl newInstance(
      NotificationIdRepository notificationIdRepository,
      AtlassianNotificationService notificationService) {
    return new CancelSessionTimeoutNotificationImpl(notificationIdRepository, notificationService);
  }
}
