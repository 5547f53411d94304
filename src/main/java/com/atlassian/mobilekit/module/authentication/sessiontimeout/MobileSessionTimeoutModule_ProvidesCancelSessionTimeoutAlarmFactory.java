/*
 * Yields a CancelSessionTimeoutAlarm by fetching a CancelSessionTimeoutAlarmImpl from implProvider
 * and running it through the module's providesCancelSessionTimeoutAlarm. Construction only stores
 * the module and the provider, and get() does all the work.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory implements Factory<CancelSessionTimeoutAlarm> {
  private final MobileSessionTimeoutModule module;

  private final Provider<CancelSessionTimeoutAlarmImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory(MobileSessionTimeoutModule module,
      Provider<CancelSessionTimeoutAlarmImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CancelSessionTimeoutAlarm get() {
    // Each get() asks implProvider again, and this class holds no cached result.
    return providesCancelSessionTimeoutAlarm(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory create(
      MobileSessionTimeoutModule module, Provider<CancelSessionTimeoutAlarmImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory(module, implProvider);
  }

  public static CancelSessionTimeoutAlarm providesCancelSessionTimeoutAlarm(MobileSessionTimeoutModule module,
      CancelSessionTimeoutAlarmImpl impl) {
    // A null from the module becomes an exception, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.providesCancelSessionTimeoutAlarm(impl));
  }
}
