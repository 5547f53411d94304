/*
 * Produces DefaultIncidentActionFilter objects for Dagger, wiring each one to the UserRightManager
 * its provider supplies.
 */
package com.brinolix.opsgenie.domain.util;

import com.brinolix.opsgenie.domain.manager.UserRightManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIncidentActionFilter_Factory implements Factory<DefaultIncidentActionFilter> {
  private final Provider<UserRightManager> userRightManagerProvider;

  public DefaultIncidentActionFilter_Factory(Provider<UserRightManager> userRightManagerProvider) {
    this.userRightManagerProvider = userRightManagerProvider;
  }

  /**
   * Reads the provider on each call and returns a separate filter; no filter is kept between calls
   * here.
   */
  @Override
  public DefaultIncidentActionFilter get() {
    return newInstance(userRightManagerProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static DefaultIncidentActionFilter_Factory create(
      Provider<UserRightManager> userRightManagerProvider) {
    return new DefaultIncidentActionFilter_Factory(userRightManagerProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a manager.
   */
  public static DefaultIncidentActionFilter newInstance(UserRightManager userRightManager) {
    return new DefaultIncidentActionFilter(userRightManager);
  }
}
