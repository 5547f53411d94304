/*
 * Builds ScheduleSessionExpiredAlarmImpl objects from four providers: a Context, an AlarmManager,
 * a MakeSessionExpiredAlarmIntent and a TimeProvider. The constructor and create only store the
 * providers. get resolves all four in that order and passes the values to newInstance, which calls
 * the implementation's constructor. No instance is cached, so each get builds a new one.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.app.AlarmManager;
import android.content.Context;

import com.atlassian.mobilekit.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleSessionExpiredAlarmImpl_Factory implements Factory<ScheduleSessionExpiredAlarmImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<MakeSessionExpiredAlarmIntent> makeSessionExpiredAlarmIntentProvider;

  private final Provider<TimeProvider> timeProvider;

  public ScheduleSessionExpiredAlarmImpl_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<MakeSessionExpiredAlarmIntent> makeSessionExpiredAlarmIntentProvider,
      Provider<TimeProvider> timeProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.makeSessionExpiredAlarmIntentProvider = makeSessionExpiredAlarmIntentProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ScheduleSessionExpiredAlarmImpl get() {
    // The providers are resolved on every call, left to right; if one throws, the ones after it
    // are not queried and nothing is built.
    return newInstance(contextProvider.get(), alarmManagerProvider.get(), makeSessionExpiredAlarmIntentProvider.get(), timeProvider.get());
  }

  public static ScheduleSessionExpiredAlarmImpl_Factory create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<MakeSessionExpiredAlarmIntent> makeSessionExpiredAlarmIntentProvider,
      Provider<TimeProvider> timeProvider) {
    return new ScheduleSessionExpiredAlarmImpl_Factory(contextProvider, alarmManagerProvider, makeSessionExpiredAlarmIntentProvider, timeProvider);
  }

  /**
   * The third parameter, though named makeSessionExpiredAlarmIntentProvider, is an
   * already-resolved MakeSessionExpiredAlarmIntent, not a Provider.
   */
  public static ScheduleSessionExpiredAlarmImpl newInstance(Context context,
      AlarmManager alarmManager, MakeSessionExpiredAlarmIntent makeSessionExpiredAlarmIntentProvider,
      TimeProvider timeProvider) {
    return new ScheduleSessionExpiredAlarmImpl(context, alarmManager, makeSessionExpiredAlarmIntentProvider, timeProvider);
  }
}
