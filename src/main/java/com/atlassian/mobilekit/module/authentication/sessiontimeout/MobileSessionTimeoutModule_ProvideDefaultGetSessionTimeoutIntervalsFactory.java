/*
 * Exposes a DefaultGetSessionTimeoutNotificationIntervals under the
 * GetSessionTimeoutNotificationIntervals interface. get takes a concrete instance from its
 * provider and passes it to the module's provideDefaultGetSessionTimeoutIntervals. The module's
 * result is returned after a non-null check.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory implements Factory<GetSessionTimeoutNotificationIntervals> {
  private final MobileSessionTimeoutModule module;

  /**
   * Supplies the concrete class; the module method turns it into the interface type that consumers
   * request.
   */
  private final Provider<DefaultGetSessionTimeoutNotificationIntervals> implProvider;

  public MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory(
      MobileSessionTimeoutModule module,
      Provider<DefaultGetSessionTimeoutNotificationIntervals> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSessionTimeoutNotificationIntervals get() {
    // A concrete instance is fetched anew on every call, and the module stays the one given at
    // construction.
    return provideDefaultGetSessionTimeoutIntervals(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory create(
      MobileSessionTimeoutModule module,
      Provider<DefaultGetSessionTimeoutNotificationIntervals> implProvider) {
    return new MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory(module, implProvider);
  }

  public static GetSessionTimeoutNotificationIntervals provideDefaultGetSessionTimeoutIntervals(
      MobileSessionTimeoutModule instance, DefaultGetSessionTimeoutNotificationIntervals impl) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so this
    // binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultGetSessionTimeoutIntervals(impl));
  }
}
