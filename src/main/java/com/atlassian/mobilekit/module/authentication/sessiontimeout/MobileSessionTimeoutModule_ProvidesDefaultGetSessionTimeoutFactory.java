/*
 * Supplies GetSessionTimeout from a DefaultGetSessionTimeout, which it gets through
 * defaultProvider and passes to the module's providesDefaultGetSessionTimeout. The
 * ProvidesGetSessionTimeoutFactory in this package also yields GetSessionTimeout, but builds it
 * from GetSessionTimeoutImpl.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory implements Factory<GetSessionTimeout> {
  private final MobileSessionTimeoutModule module;

  private final Provider<DefaultGetSessionTimeout> defaultProvider;

  public MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory(MobileSessionTimeoutModule module,
      Provider<DefaultGetSessionTimeout> defaultProvider) {
    this.module = module;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetSessionTimeout get() {
    // defaultProvider is read again on every call, so this factory caches nothing.
    return providesDefaultGetSessionTimeout(module, defaultProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory create(
      MobileSessionTimeoutModule module, Provider<DefaultGetSessionTimeout> defaultProvider) {
    return new MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory(module, defaultProvider);
  }

  public static GetSessionTimeout providesDefaultGetSessionTimeout(MobileSessionTimeoutModule module,
      DefaultGetSessionTimeout default_) {
    // Throws when the module returns null, so a null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(module.providesDefaultGetSessionTimeout(default_));
  }
}
