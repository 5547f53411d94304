/*
 * Creates CancelSessionExpiredAlarmImpl objects from an Android Context, an AlarmManager and a
 * MakeSessionExpiredAlarmIntent helper. Each get call resolves the three providers and forwards
 * the values to newInstance, which runs the constructor. create is a static shortcut for building
 * the factory itself.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelSessionExpiredAlarmImpl_Factory implements Factory<CancelSessionExpiredAlarmImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<MakeSessionExpiredAlarmIntent> makeSessionExpiredAlarmIntentProvider;

  public CancelSessionExpiredAlarmImpl_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<MakeSessionExpiredAlarmIntent> makeSessionExpiredAlarmIntentProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.makeSessionExpiredAlarmIntentProvider = makeSessionExpiredAlarmIntentProvider;
  }

  @Override
  public CancelSessionExpiredAlarmImpl get() {
    // Providers are read in constructor order: context, alarm manager, then intent maker. A new
    // instance is returned on every call, and the factory keeps none of them.
    return newInstance(contextProvider.get(), alarmManagerProvider.get(), makeSessionExpiredAlarmIntentProvider.get());
  }

  public static CancelSessionExpiredAlarmImpl_Factory create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<MakeSessionExpiredAlarmIntent> makeSessionExpiredAlarmIntentProvider) {
    return new CancelSessionExpiredAlarmImpl_Factory(contextProvider, alarmManagerProvider, makeSessionExpiredAlarmIntentProvider);
  }

  /**
   * Lets callers pass the three resolved values directly, without going through providers.
   */
  public static CancelSessionExpiredAlarmImpl newInstance(Context context,
      AlarmManager alarmManager, MakeSessionExpiredAlarmIntent makeSessionExpiredAlarmIntent) {
    return new CancelSessionExpiredAlarmImpl(context, alarmManager, makeSessionExpiredAlarmIntent);
  }
}
