/*
 * Provides SessionTimeoutPresenterContext by taking a SessionTimeoutPresenterContextImpl from
 * implProvider and returning the module's provideSessionTimeoutContext result for it. The module
 * and provider are fixed at construction. get() reads both on every call, so the factory carries
 * no other state.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContext;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContextImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory implements Factory<SessionTimeoutPresenterContext> {
  private final MobileSessionTimeoutModule module;

  /**
   * Queried lazily in get(), so building this factory does not build the presenter context.
   */
  private final Provider<SessionTimeoutPresenterContextImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory(
      MobileSessionTimeoutModule module,
      Provider<SessionTimeoutPresenterContextImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionTimeoutPresenterContext get() {
    return provideSessionTimeoutContext(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory create(
      MobileSessionTimeoutModule module,
      Provider<SessionTimeoutPresenterContextImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory(module, implProvider);
  }

  public static SessionTimeoutPresenterContext provideSessionTimeoutContext(MobileSessionTimeoutModule module,
      SessionTimeoutPresenterContextImpl impl) {
    // Returns the module's value unchanged when it is non-null, and a null throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideSessionTimeoutContext(impl));
  }
}
