/*
 * Supplies a GetSessionTimeoutNotificationIntervals to the dependency graph. get() asks
 * implProvider for a GetSessionTimeoutNotificationIntervalsImpl and hands it to the module's
 * provideGetSessionTimeoutIntervals. The result is returned only after a null check, so a null
 * from the module becomes a NullPointerException instead of a null dependency.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory implements Factory<GetSessionTimeoutNotificationIntervals> {
  private final MobileSessionTimeoutModule module;

  private final Provider<GetSessionTimeoutNotificationIntervalsImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory(
      MobileSessionTimeoutModule module,
      Provider<GetSessionTimeoutNotificationIntervalsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSessionTimeoutNotificationIntervals get() {
    return provideGetSessionTimeoutIntervals(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory create(
      MobileSessionTimeoutModule module,
      Provider<GetSessionTimeoutNotificationIntervalsImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory(module, implProvider);
  }

  public static GetSessionTimeoutNotificationIntervals provideGetSessionTimeoutIntervals(
      MobileSessionTimeoutModule module, GetSessionTimeoutNotificationIntervalsImpl impl) {
    // The static form lets callers apply the module binding to an impl they already hold, with the
    // same null check that get() uses.
    return Preconditions.checkNotNullFromProvides(module.provideGetSessionTimeoutIntervals(impl));
  }
}
