package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the activity tracker. It holds only the module, so each get() builds a new tracker
 * unless the caller wraps it in DoubleCheck.
 */
public final class DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory
    implements Factory<ActivityTrackerApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public ActivityTrackerApi get() {
    return provideActivityTrackerApi(module);
  }

  public static DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory(module);
  }

  public static ActivityTrackerApi provideActivityTrackerApi(DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityTrackerApi());
  }
}
