/*
 * Provides GetSessionTimeoutEvents, although its names say "changes". get() takes a
 * GetSessionTimeoutEventsImpl from implProvider and passes it to the module's
 * providesGetSessionTimeoutChanges, whose result is null-checked before it is returned. Anyone
 * looking for the events binding should look under this changes-named factory.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory implements Factory<GetSessionTimeoutEvents> {
  private final MobileSessionTimeoutModule module;

  private final Provider<GetSessionTimeoutEventsImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory(MobileSessionTimeoutModule module,
      Provider<GetSessionTimeoutEventsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSessionTimeoutEvents get() {
    // Every call fetches the implementation again, and this factory keeps no state besides its two
    // fields.
    return providesGetSessionTimeoutChanges(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory create(
      MobileSessionTimeoutModule module, Provider<GetSessionTimeoutEventsImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory(module, implProvider);
  }

  public static GetSessionTimeoutEvents providesGetSessionTimeoutChanges(MobileSessionTimeoutModule module,
      GetSessionTimeoutEventsImpl impl) {
    // A null from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(module.providesGetSessionTimeoutChanges(impl));
  }
}
