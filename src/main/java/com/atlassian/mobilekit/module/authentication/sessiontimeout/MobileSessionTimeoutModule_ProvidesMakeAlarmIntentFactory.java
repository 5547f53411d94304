/*
 * Produces MakeSessionTimeoutAlarmIntent, although the module method it calls is named
 * providesMakeAlarmIntent. get() obtains a MakeSessionTimeoutAlarmIntentImpl from implProvider,
 * hands it to that method and null-checks the returned value.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory implements Factory<MakeSessionTimeoutAlarmIntent> {
  private final MobileSessionTimeoutModule module;

  private final Provider<MakeSessionTimeoutAlarmIntentImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory(MobileSessionTimeoutModule module,
      Provider<MakeSessionTimeoutAlarmIntentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MakeSessionTimeoutAlarmIntent get() {
    // Each get() repeats the lookup, and whether callers share one object depends on how
    // implProvider is bound.
    return providesMakeAlarmIntent(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory create(MobileSessionTimeoutModule module,
      Provider<MakeSessionTimeoutAlarmIntentImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory(module, implProvider);
  }

  public static MakeSessionTimeoutAlarmIntent providesMakeAlarmIntent(MobileSessionTimeoutModule module,
      MakeSessionTimeoutAlarmIntentImpl impl) {
    // An exception is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesMakeAlarmIntent(impl));
  }
}
