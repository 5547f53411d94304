/*
 * Produces DefaultGetSessionTimeoutNotificationIntervals instances backed by a DynamicConfig. get
 * reads the config provider at call time and hands the result to newInstance, so each instance
 * holds whatever config object the provider returns then.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetSessionTimeoutNotificationIntervals_Factory implements Factory<DefaultGetSessionTimeoutNotificationIntervals> {
  private final Provider<DynamicConfig> dynamicConfigProvider;

  public DefaultGetSessionTimeoutNotificationIntervals_Factory(
      Provider<DynamicConfig> dynamicConfigProvider) {
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  @Override
  public DefaultGetSessionTimeoutNotificationIntervals get() {
    // No caching: two get calls give two distinct instances.
    return newInstance(dynamicConfigProvider.get());
  }

  public static DefaultGetSessionTimeoutNotificationIntervals_Factory create(
      Provider<DynamicConfig> dynamicConfigProvider) {
    return new DefaultGetSessionTimeoutNotificationIntervals_Factory(dynamicConfigProvider);
  }

  /**
   * Direct construction path for callers that already hold a DynamicConfig.
   */
  public static DefaultGetSessionTimeoutNotificationIntervals newInstance(
      DynamicConfig dynamicConfig) {
    return new DefaultGetSessionTimeoutNotificationIntervals(dynamicConfig);
  }
}
