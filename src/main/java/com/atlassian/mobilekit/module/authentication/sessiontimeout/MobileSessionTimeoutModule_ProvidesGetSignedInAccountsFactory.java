/*
 * Supplies GetSignedInAccounts. get() pulls a GetSignedInAccountsImpl from implProvider and routes
 * it through the module's providesGetSignedInAccounts. The static method makes that call and the
 * null check itself, so it can be used without a factory instance.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory implements Factory<GetSignedInAccounts> {
  private final MobileSessionTimeoutModule module;

  private final Provider<GetSignedInAccountsImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory(MobileSessionTimeoutModule module,
      Provider<GetSignedInAccountsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetSignedInAccounts get() {
    // Nothing is cached, and implProvider is looked up again on each call.
    return providesGetSignedInAccounts(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory create(
      MobileSessionTimeoutModule module, Provider<GetSignedInAccountsImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory(module, implProvider);
  }

  public static GetSignedInAccounts providesGetSignedInAccounts(MobileSessionTimeoutModule module,
      GetSignedInAccountsImpl impl) {
    // Fails with an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesGetSignedInAccounts(impl));
  }
}
