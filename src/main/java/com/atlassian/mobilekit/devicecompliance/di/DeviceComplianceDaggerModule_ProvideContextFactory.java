/*
 * Exposes the Android Context held by the module as a Dagger binding. Each get() calls the
 * module's provideContext, and a null result is rejected with a NullPointerException.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideContextFactory implements Factory<Context> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideContextFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DeviceComplianceDaggerModule_ProvideContextFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideContextFactory(module);
  }

  /**
   * Needs nothing but the module, so it can be called before any other binding is resolved.
   */
  public static Context provideContext(DeviceComplianceDaggerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}
