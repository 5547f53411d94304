/*
 * Builds ScheduleSessionTimeoutAlarmImpl objects from providers for a Context, an AlarmManager, a
 * MakeSessionTimeoutAlarmIntent and a TimeProvider. The constructor and create keep only the
 * providers. get resolves them left to right and hands the values to newInstance, which invokes
 * the implementation's constructor, so each call produces a new object.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.app.AlarmManager;
import android.content.Context;

import com.atlassian.mobilekit.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleSessionTimeoutAlarmImpl_Factory implements Factory<ScheduleSessionTimeoutAlarmImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<MakeSessionTimeoutAlarmIntent> makeSessionTimeoutAlarmIntentProvider;

  private final Provider<TimeProvider> timeProvider;

  public ScheduleSessionTimeoutAlarmImpl_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<MakeSessionTimeoutAlarmIntent> makeSessionTimeoutAlarmIntentProvider,
      Provider<TimeProvider> timeProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.makeSessionTimeoutAlarmIntentProvider = makeSessionTimeoutAlarmIntentProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ScheduleSessionTimeoutAlarmImpl get() {
    // Arguments are evaluated left to right, so if alarmManagerProvider fails, for example, the
    // intent and time providers are never queried.
    return newInstance(contextProvider.get(), alarmManagerProvider.get(), makeSessionTimeoutAlarmIntentProvider.get(), timeProvider.get());
  }

  public static ScheduleSessionTimeoutAlarmImpl_Factory create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<MakeSessionTimeoutAlarmIntent> makeSessionTimeoutAlarmIntentProvider,
      Provider<TimeProvider> timeProvider) {
    return new ScheduleSessionTimeoutAlarmImpl_Factory(contextProvider, alarmManagerProvider, makeSessionTimeoutAlarmIntentProvider, timeProvider);
  }

  /**
   * Despite its name, makeSessionTimeoutAlarmIntentProvider is a resolved
   * MakeSessionTimeoutAlarmIntent; newInstance lets callers build the implementation without any
   * providers.
   */
  public static ScheduleSessionTimeoutAlarmImpl newInstance(Context context, AlarmManager alarmManager,
      MakeSessionTimeoutAlarmIntent makeSessionTimeoutAlarmIntentProvider,
      TimeProvider timeProvider) {
    return new ScheduleSessionTimeoutAlarmImpl(context, alarmManager, makeSessionTimeoutAlarmIntentProvider, timeProvider);
  }
}
