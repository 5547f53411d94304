/*
 * Binds IsAccountEligibleToBeNotifiedOfSessionTimeout for injection by routing an
 * IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl through the module's provide method. The
 * constructor only stores the module and the provider, and the impl is not requested until get()
 * runs. Each get() repeats the whole chain: fetch the impl, call the module, then check the result
 * for null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeout;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory implements Factory<IsAccountEligibleToBeNotifiedOfSessionTimeout> {
  private final MobileSessionTimeoutModule module;

  private final Provider<IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory(
      MobileSessionTimeoutModule module,
      Provider<IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IsAccountEligibleToBeNotifiedOfSessionTimeout get() {
    // Nothing is cached here, so whether callers share one eligibility checker depends on how
    // implProvider and the module are scoped.
    return provideIsAccountEligibleToBeNotifiedOfSessionTimeout(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory create(
      MobileSessionTimeoutModule module,
      Provider<IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory(module, implProvider);
  }

  public static IsAccountEligibleToBeNotifiedOfSessionTimeout provideIsAccountEligibleToBeNotifiedOfSessionTimeout(
      MobileSessionTimeoutModule module, IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl impl) {
    // checkNotNullFromProvides returns the module's result as is, or throws NullPointerException
    // when it is null.
    return Preconditions.checkNotNullFromProvides(module.provideIsAccountEligibleToBeNotifiedOfSessionTimeout(impl));
  }
}
