/*
 * Creates CancelSessionTimeoutAlarmImpl objects from an Android Context, an AlarmManager and a
 * MakeSessionTimeoutAlarmIntent helper. Each get call resolves the three providers and forwards
 * the values to newInstance, which runs the constructor. create is a static shortcut for building
 * the factory itself.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelSessionTimeoutAlarmImpl_Factory implements Factory<CancelSessionTimeoutAlarmImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<MakeSessionTimeoutAlarmIntent> makeSessionTimeoutAlarmIntentProvider;

  public CancelSessionTimeoutAlarmImpl_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<MakeSessionTimeoutAlarmIntent> makeSessionTimeoutAlarmIntentProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.makeSessionTimeoutAlarmIntentProvider = makeSessionTimeoutAlarmIntentProvider;
  }

  @Override
  public CancelSessionTimeoutAlarmImpl get() {
    // Providers are read in constructor order: context, alarm manager, then intent maker. A new
    // instance is returned on every call, and the factory keeps none of them.
    return newInstance(contextProvider.get(), alarmManagerProvider.get(), makeSessionTimeoutAlarmIntentProvider.get());
  }

  public static CancelSessionTimeoutAlarmImpl_Factory create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<MakeSessionTimeoutAlarmIntent> makeSessionTimeoutAlarmIntentProvider) {
    return new CancelSessionTimeoutAlarmImpl_Factory(contextProvider, alarmManagerProvider, makeSessionTimeoutAlarmIntentProvider);
  }

  /**
   * Lets callers pass the three resolved values directly, without going through providers.
   */
  public static CancelSessionTimeoutAlarmImpl newInstance(Context context,
      AlarmManager alarmManager, MakeSessionTimeoutAlarmIntent makeSessionTimeoutAlarmIntent) {
    return new CancelSessionTimeoutAlarmImpl(context, alarmManager, makeSessionTimeoutAlarmIntent);
  }
}
