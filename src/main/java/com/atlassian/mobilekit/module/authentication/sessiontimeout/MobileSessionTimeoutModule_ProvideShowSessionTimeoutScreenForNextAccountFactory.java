/*
 * Provides ShowSessionTimeoutScreenForNextAccount to the dependency graph. get() draws a
 * ShowSessionTimeoutScreenForNextAccountImpl from implProvider and passes it to the module's
 * provideShowSessionTimeoutScreenForNextAccount. It returns that value only if it is non-null, and
 * a null raises NullPointerException. The factory itself holds just the module and provider set at
 * construction.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccount;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccountImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory implements Factory<ShowSessionTimeoutScreenForNextAccount> {
  private final MobileSessionTimeoutModule module;

  /**
   * Held as a Provider so the impl is built only when get() runs, following the provider's own
   * scoping.
   */
  private final Provider<ShowSessionTimeoutScreenForNextAccountImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory(
      MobileSessionTimeoutModule module,
      Provider<ShowSessionTimeoutScreenForNextAccountImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionTimeoutScreenForNextAccount get() {
    return provideShowSessionTimeoutScreenForNextAccount(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory create(
      MobileSessionTimeoutModule module,
      Provider<ShowSessionTimeoutScreenForNextAccountImpl> implProvider) {
    // Same effect as the constructor, exposed as a static method.
    return new MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory(module, implProvider);
  }

  public static ShowSessionTimeoutScreenForNextAccount provideShowSessionTimeoutScreenForNextAccount(
      MobileSessionTimeoutModule module, ShowSessionTimeoutScreenForNextAccountImpl impl) {
    // The static path skips implProvider and uses the impl passed in.
    return Preconditions.checkNotNullFromProvides(module.provideShowSessionTimeoutScreenForNextAccount(impl));
  }
}
