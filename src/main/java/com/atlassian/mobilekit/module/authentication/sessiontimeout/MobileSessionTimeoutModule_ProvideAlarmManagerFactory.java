/*
 * Supplies Android's AlarmManager by handing a Context from its provider to
 * MobileSessionTimeoutModule.provideAlarmManager, then applying a non-null check to the result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final MobileSessionTimeoutModule module;

  private final Provider<Context> contextProvider;

  public MobileSessionTimeoutModule_ProvideAlarmManagerFactory(MobileSessionTimeoutModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // The Context is fetched per call, while the module is the one given at construction.
    return provideAlarmManager(module, contextProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideAlarmManagerFactory create(
      MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    return new MobileSessionTimeoutModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager(MobileSessionTimeoutModule instance,
      Context context) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // this factory never returns a null AlarmManager.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmManager(context));
  }
}
