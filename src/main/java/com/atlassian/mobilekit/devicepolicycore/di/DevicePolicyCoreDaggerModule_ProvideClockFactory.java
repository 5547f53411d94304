/*
 * Adapts the module's provideClock to a Factory of Clock with no inputs. Clock is the type that
 * the data source, repository and scheduler factories in this package take through
 * Provider<Clock>.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideClockFactory implements Factory<Clock> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideClockFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideClockFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(DevicePolicyCoreDaggerModule instance) {
    // A null Clock from the module fails here with a NullPointerException rather than later, at
    // first use.
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}
