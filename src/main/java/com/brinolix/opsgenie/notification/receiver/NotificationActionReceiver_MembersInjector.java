/*
 * Completes a NotificationActionReceiver by assigning its notificationActionRouter field:
 * injectMembers resolves the NotificationActionRouter provider and passes the router to
 * injectNotificationActionRouter.
 */
package com.brinolix.opsgenie.notification.receiver;

import com.brinolix.opsgenie.notification.router.NotificationActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActionReceiver_MembersInjector implements MembersInjector<NotificationActionReceiver> {
  private final Provider<NotificationActionRouter> notificationActionRouterProvider;

  public NotificationActionReceiver_MembersInjector(
      Provider<NotificationActionRouter> notificationActionRouterProvider) {
    this.notificationActionRouterProvider = notificationActionRouterProvider;
  }

  public static MembersInjector<NotificationActionReceiver> create(
      Provider<NotificationActionRouter> notificationActionRouterProvider) {
    return new NotificationActionReceiver_MembersInjector(notificationActionRouterProvider);
  }

  @Override
  public void injectMembers(NotificationActionReceiver instance) {
    injectNotificationActionRouter(instance, notificationActionRouterProvider.get());
  }

  public static void injectNotificationActionRouter(NotificationActionReceiver instance,
      NotificationActionRouter notificationActionRouter) {
    // The receiver's field is written directly, so it must be accessible from this package. The
    // receiver has no router from this class until injectMembers or this setter runs.
    instance.notificationActionRouter = notificationActionRouter;
  }
}
