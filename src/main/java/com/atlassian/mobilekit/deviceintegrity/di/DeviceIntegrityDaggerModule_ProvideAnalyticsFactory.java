/*
 * Adapts the module's provideAnalytics method to Dagger's Factory interface: get() delegates to
 * the static provideAnalytics, which calls the module and rejects a null result.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideAnalyticsFactory implements Factory<DeviceIntegrityAnalytics> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideAnalyticsFactory(
      DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceIntegrityAnalytics get() {
    return provideAnalytics(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideAnalyticsFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideAnalyticsFactory(module);
  }

  public static DeviceIntegrityAnalytics provideAnalytics(DeviceIntegrityDaggerModule module) {
    // checkNotNullFromProvides throws a NullPointerException if module.provideAnalytics() returns
    // null, so a null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics());
  }
}
