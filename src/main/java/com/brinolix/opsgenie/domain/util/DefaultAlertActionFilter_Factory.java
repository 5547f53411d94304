/*
 * Supplies DefaultAlertActionFilter instances to Dagger, each built with the UserRightManager
 * returned by the injected provider.
 */
package com.brinolix.opsgenie.domain.util;

import com.brinolix.opsgenie.domain.manager.UserRightManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAlertActionFilter_Factory implements Factory<DefaultAlertActionFilter> {
  private final Provider<UserRightManager> userRightManagerProvider;

  public DefaultAlertActionFilter_Factory(Provider<UserRightManager> userRightManagerProvider) {
    this.userRightManagerProvider = userRightManagerProvider;
  }

  /**
   * Returns a new filter per call. The rights manager is fetched from the provider every time, so
   * the filter gets whichever instance that binding yields.
   */
  @Override
  public DefaultAlertActionFilter get() {
    return newInstance(userRightManagerProvider.get());
  }

  public static DefaultAlertActionFilter_Factory create(
      Provider<UserRightManager> userRightManagerProvider) {
    return new DefaultAlertActionFilter_Factory(userRightManagerProvider);
  }

  /**
   * Direct construction from a resolved manager.
   */
  public static DefaultAlertActionFilter newInstance(UserRightManager userRightManager) {
    return new DefaultAlertActionFilter(userRightManager);
  }
}
