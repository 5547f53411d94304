/*
 * Hands out the Context the module supplies. In DaggerDeviceIntegrityComponent this is the first
 * binding set up, since the storage, local integrity, scheduler and app trust factories all take
 * it.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideContextFactory implements Factory<Context> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideContextFactory(DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideContextFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DeviceIntegrityDaggerModule module) {
    // A null from provideContext raises a NullPointerException rather than being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}
