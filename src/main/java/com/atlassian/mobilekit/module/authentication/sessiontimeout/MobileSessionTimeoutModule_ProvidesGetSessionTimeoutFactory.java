/*
 * Yields GetSessionTimeout by fetching a GetSessionTimeoutImpl from implProvider and passing it to
 * the module's providesGetSessionTimeout. The Default factory in this package builds the same type
 * from DefaultGetSessionTimeout instead.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory implements Factory<GetSessionTimeout> {
  private final MobileSessionTimeoutModule module;

  private final Provider<GetSessionTimeoutImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory(MobileSessionTimeoutModule module,
      Provider<GetSessionTimeoutImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSessionTimeout get() {
    // The provider and the module method are both called on every get().
    return providesGetSessionTimeout(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory create(MobileSessionTimeoutModule module,
      Provider<GetSessionTimeoutImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory(module, implProvider);
  }

  public static GetSessionTimeout providesGetSessionTimeout(MobileSessionTimeoutModule module,
      GetSessionTimeoutImpl impl) {
    // A null result from the module causes an exception instead of a null return.
    return Preconditions.checkNotNullFromProvides(module.providesGetSessionTimeout(impl));
  }
}
