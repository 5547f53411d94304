/*
 * Fills the messageRouter field of an OGFirebaseMessagingService that already exists, instead of
 * constructing one. injectMembers takes a router from the provider when it runs and passes it to
 * the static injectMessageRouter. That method writes the field directly, so the field must be
 * visible from this package.
 */
package com.brinolix.opsgenie.notification.service;

import com.brinolix.opsgenie.notification.router.RemoteMessageRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OGFirebaseMessagingService_MembersInjector implements MembersInjector<OGFirebaseMessagingService> {
  private final Provider<RemoteMessageRouter> messageRouterProvider;

  public OGFirebaseMessagingService_MembersInjector(
      Provider<RemoteMessageRouter> messageRouterProvider) {
    this.messageRouterProvider = messageRouterProvider;
  }

  public static MembersInjector<OGFirebaseMessagingService> create(
      Provider<RemoteMessageRouter> messageRouterProvider) {
    return new OGFirebaseMessagingService_MembersInjector(messageRouterProvider);
  }

  @Override
  public void injectMembers(OGFirebaseMessagingService instance) {
    injectMessageRouter(instance, messageRouterProvider.get());
  }

  public static void injectMessageRouter(OGFirebaseMessagingService instance,
      RemoteMessageRouter messageRouter) {
    // This is a plain field write with no null check: whatever the provider returned is stored,
    // and a later call overwrites it.
    instance.messageRouter = messageRouter;
  }
}
