/*
 * Wraps the module's provideClock in a Factory. Every get() calls the module again, and only an
 * outer scope such as DoubleCheck makes the clock shared.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideClockFactory implements Factory<DeviceIntegrityClock> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideClockFactory(DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceIntegrityClock get() {
    return provideClock(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideClockFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideClockFactory(module);
  }

  public static DeviceIntegrityClock provideClock(DeviceIntegrityDaggerModule module) {
    // A null from provideClock is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideClock());
  }
}
