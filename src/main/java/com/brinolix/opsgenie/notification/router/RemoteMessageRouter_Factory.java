/*
 * Supplies RemoteMessageRouter objects for Dagger from nine providers. They cover the account,
 * notifications and notification channels, two interactors (adding a mobile destination and
 * updating push notification status), the device policy manager, resources, permissions and
 * notification analytics. The create method and the constructor only keep the providers, in the
 * same fixed order, and get resolves all nine for newInstance to pass to the router's constructor.
 * Nothing is cached, so every get builds a new router.
 */
package com.brinolix.opsgenie.notification.router;

import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.interactor.pushnotification.UpdatePushNotificationStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor;
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager;
import com.brinolix.opsgenie.domain.manager.NotificationManager;
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager;
import com.brinolix.opsgenie.domain.manager.PermissionManager;
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteMessageRouter_Factory implements Factory<RemoteMessageRouter> {
  /**
   * Named after its content type: this is a Provider whose get returns an AccountProvider, not an
   * account.
   */
  private final Provider<AccountProvider> accountProvider;

  /**
   * NotificationManager is this app's domain.manager type imported above, not
   * android.app.NotificationManager.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider;

  private final Provider<UpdatePushNotificationStatusInteractor> updatePushNotificationStatusInteractorProvider;

  private final Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider;

  /**
   * Named the same way as accountProvider: a Provider that yields a ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * The tracker is requested by its NotificationAnalyticsTracker type, the same type that
   * NotificationActionRouter_Factory and NotificationDismissReceiver_MembersInjector ask for.
   */
  private final Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider;

  /**
   * Only stores the nine providers and resolves none of them, so building the factory creates no
   * dependency.
   */
  public RemoteMessageRouter_Factory(Provider<AccountProvider> accountProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider,
      Provider<UpdatePushNotificationStatusInteractor> updatePushNotificationStatusInteractorProvider,
      Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    this.accountProvider = accountProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.addMobileDestinationInteractorProvider = addMobileDestinationInteractorProvider;
    this.updatePushNotificationStatusInteractorProvider = updatePushNotificationStatusInteractorProvider;
    this.opsgenieDevicePolicyManagerProvider = opsgenieDevicePolicyManagerProvider;
    this.resourceProvider = resourceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.notificationAnalyticsTrackerProvider = notificationAnalyticsTrackerProvider;
  }

  @Override
  public RemoteMessageRouter get() {
    // Resolves the providers left to right in constructor order. A throw from any one (for example
    // the ResourceProvider) stops construction, and the providers after it are not queried.
    return newInstance(accountProvider.get(), notificationManagerProvider.get(), notificationChannelManagerProvider.get(), addMobileDestinationInteractorProvider.get(), updatePushNotificationStatusInteractorProvider.get(), opsgenieDevicePolicyManagerProvider.get(), resourceProvider.get(), permissionManagerProvider.get(), notificationAnalyticsTrackerProvider.get());
  }

  public static RemoteMessageRouter_Factory create(Provider<AccountProvider> accountProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider,
      Provider<UpdatePushNotificationStatusInteractor> updatePushNotificationStatusInteractorProvider,
      Provider<OpsgenieDevicePolicyManager> opsgenieDevicePolicyManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider) {
    return new RemoteMessageRouter_Factory(accountProvider, notificationManagerProvider, notificationChannelManagerProvider, addMobileDestinationInteractorProvider, updatePushNotificationStatusInteractorProvider, opsgenieDevicePolicyManagerProvider, resourceProvider, permissionManagerProvider, notificationAnalyticsTrackerProvider);
  }

  /**
   * For direct use with ready dependencies; all nine must be given in this order, which matches
   * the constructor call below.
   */
  public static RemoteMessageRouter newInstance(AccountProvider accountProvider,
      NotificationManager notificationManager,
      NotificationChannelManager notificationChannelManager,
      AddMobileDestinationInteractor addMobileDestinationInteractor,
      UpdatePushNotificationStatusInteractor updatePushNotificationStatusInteractor,
      OpsgenieDevicePolicyManager opsgenieDevicePolicyManager, ResourceProvider resourceProvider,
      PermissionManager permissionManager,
      NotificationAnalyticsTracker notificationAnalyticsTracker) {
    // Hands each dependency straight to the constructor; this class keeps no reference to the
    // router it returns.
    return new RemoteMessageRouter(accountProvider, notificationManager, notificationChannelManager, addMobileDestinationInteractor, updatePushNotificationStatusInteractor, opsgenieDevicePolicyManager, resourceProvider, permissionManager, notificationAnalyticsTracker);
  }
}
