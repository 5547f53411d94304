/*
 * Sets the deepLinkRouter field of a DeepLinkHandlerActivity from a provider stored at
 * construction. injectMembers fetches one router and passes it to the static setter, which can
 * also be called directly with a router already in hand.
 */
package com.brinolix.opsgenie.ui.screens.deeplink;

import com.brinolix.opsgenie.notification.router.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkHandlerActivity_MembersInjector implements MembersInjector<DeepLinkHandlerActivity> {
  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public DeepLinkHandlerActivity_MembersInjector(Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  public static MembersInjector<DeepLinkHandlerActivity> create(
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new DeepLinkHandlerActivity_MembersInjector(deepLinkRouterProvider);
  }

  @Override
  public void injectMembers(DeepLinkHandlerActivity instance) {
    // The provider is asked once per injected activity.
    injectDeepLinkRouter(instance, deepLinkRouterProvider.get());
  }

  public static void injectDeepLinkRouter(DeepLinkHandlerActivity instance,
      DeepLinkRouter deepLinkRouter) {
    // This is a direct field write, so deepLinkRouter must remain non-private and reachable from
    // this package.
    instance.deepLinkRouter = deepLinkRouter;
  }
}
