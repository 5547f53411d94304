/*
 * Supplies the ScheduleSessionTimeoutAlarm binding: get resolves a ScheduleSessionTimeoutAlarmImpl
 * from implProvider and returns what the module's providesScheduleSessionTimeoutAlarm makes of it.
 * The constructor and create only store the module and the provider, so no dependency is resolved
 * until get runs.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory implements Factory<ScheduleSessionTimeoutAlarm> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ScheduleSessionTimeoutAlarmImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory(
      MobileSessionTimeoutModule module, Provider<ScheduleSessionTimeoutAlarmImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScheduleSessionTimeoutAlarm get() {
    return providesScheduleSessionTimeoutAlarm(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory create(
      MobileSessionTimeoutModule module, Provider<ScheduleSessionTimeoutAlarmImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory(module, implProvider);
  }

  public static ScheduleSessionTimeoutAlarm providesScheduleSessionTimeoutAlarm(
      MobileSessionTimeoutModule instance, ScheduleSessionTimeoutAlarmImpl impl) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesScheduleSessionTimeoutAlarm(impl));
  }
}
