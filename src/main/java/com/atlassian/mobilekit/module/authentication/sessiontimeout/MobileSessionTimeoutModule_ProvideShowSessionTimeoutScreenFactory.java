/*
 * Binds ShowSessionTimeoutScreen by running a ShowSessionTimeoutScreenImpl from implProvider
 * through the module's provideShowSessionTimeoutScreen. The static method does the core step and
 * get() only adds the provider lookup, so both routes yield the same checked, non-null result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreen;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory implements Factory<ShowSessionTimeoutScreen> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ShowSessionTimeoutScreenImpl> implProvider;

  /**
   * Arguments are stored without checks, so a null module or provider fails with
   * NullPointerException on the first get().
   */
  public MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory(
      MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutScreenImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionTimeoutScreen get() {
    return provideShowSessionTimeoutScreen(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory create(
      MobileSessionTimeoutModule module, Provider<ShowSessionTimeoutScreenImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory(module, implProvider);
  }

  public static ShowSessionTimeoutScreen provideShowSessionTimeoutScreen(MobileSessionTimeoutModule module,
      ShowSessionTimeoutScreenImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideShowSessionTimeoutScreen(impl));
  }
}
