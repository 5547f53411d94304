/*
 * Supplies the ScheduleSessionExpiredAlarm binding. On each get it resolves a
 * ScheduleSessionExpiredAlarmImpl from implProvider and passes it through the module's
 * providesScheduleSessionExpiredAlarm. The static helper does the same conversion for a caller
 * that already holds the implementation.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory implements Factory<ScheduleSessionExpiredAlarm> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ScheduleSessionExpiredAlarmImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory(
      MobileSessionTimeoutModule module, Provider<ScheduleSessionExpiredAlarmImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScheduleSessionExpiredAlarm get() {
    // implProvider is queried on every call, so whether callers share one alarm object depends on
    // how that provider is scoped.
    return providesScheduleSessionExpiredAlarm(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory create(
      MobileSessionTimeoutModule module,
      Provider<ScheduleSessionExpiredAlarmImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory(module, implProvider);
  }

  public static ScheduleSessionExpiredAlarm providesScheduleSessionExpiredAlarm(
      MobileSessionTimeoutModule instance, ScheduleSessionExpiredAlarmImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesScheduleSessionExpiredAlarm(impl));
  }
}
