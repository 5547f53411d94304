/*
 * Yields a CancelSessionExpiredAlarm by fetching a CancelSessionExpiredAlarmImpl from implProvider
 * and passing it to the module's providesCancelSessionExpiredAlarm. The constructor and create
 * only store the two collaborators, and no work happens until get().
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory implements Factory<CancelSessionExpiredAlarm> {
  private final MobileSessionTimeoutModule module;

  private final Provider<CancelSessionExpiredAlarmImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory(MobileSessionTimeoutModule module,
      Provider<CancelSessionExpiredAlarmImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CancelSessionExpiredAlarm get() {
    // Each call reads implProvider again, so the factory keeps no instance between calls.
    return providesCancelSessionExpiredAlarm(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory create(
      MobileSessionTimeoutModule module, Provider<CancelSessionExpiredAlarmImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory(module, implProvider);
  }

  public static CancelSessionExpiredAlarm providesCancelSessionExpiredAlarm(MobileSessionTimeoutModule module,
      CancelSessionExpiredAlarmImpl impl) {
    // Throws when the module returns null instead of passing null back to the caller.
    return Preconditions.checkNotNullFromProvides(module.providesCancelSessionExpiredAlarm(impl));
  }
}
