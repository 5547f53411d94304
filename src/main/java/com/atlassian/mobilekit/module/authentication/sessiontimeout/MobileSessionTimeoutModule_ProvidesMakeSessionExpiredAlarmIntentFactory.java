/*
 * Produces MakeSessionExpiredAlarmIntent by taking a MakeSessionExpiredAlarmIntentImpl from
 * implProvider and running it through the module's providesMakeSessionExpiredAlarmIntent. It
 * parallels the timeout alarm intent factory in this package but serves a separate type with its
 * own implementation.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory implements Factory<MakeSessionExpiredAlarmIntent> {
  private final MobileSessionTimeoutModule module;

  private final Provider<MakeSessionExpiredAlarmIntentImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory(MobileSessionTimeoutModule module,
      Provider<MakeSessionExpiredAlarmIntentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MakeSessionExpiredAlarmIntent get() {
    // The provider lookup and the module call both happen on every get().
    return providesMakeSessionExpiredAlarmIntent(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory create(
      MobileSessionTimeoutModule module, Provider<MakeSessionExpiredAlarmIntentImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory(module, implProvider);
  }

  public static MakeSessionExpiredAlarmIntent providesMakeSessionExpiredAlarmIntent(MobileSessionTimeoutModule module,
      MakeSessionExpiredAlarmIntentImpl impl) {
    // A null from the module becomes an exception before it can reach an injection site.
    return Preconditions.checkNotNullFromProvides(module.providesMakeSessionExpiredAlarmIntent(impl));
  }
}
