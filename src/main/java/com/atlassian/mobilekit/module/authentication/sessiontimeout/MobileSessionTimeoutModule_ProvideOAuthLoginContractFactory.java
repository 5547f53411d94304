/*
 * Supplies the OAuthLoginContract binding by feeding an OAuthLoginContractImpl from implProvider
 * into the module's provideOAuthLoginContract. Callers holding the factory go through get(), while
 * callers holding an impl can call the static method directly. Both routes end in the same null
 * check.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract;
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContractImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory implements Factory<OAuthLoginContract> {
  private final MobileSessionTimeoutModule module;

  private final Provider<OAuthLoginContractImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory(
      MobileSessionTimeoutModule module, Provider<OAuthLoginContractImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OAuthLoginContract get() {
    // The impl is fetched inside get(), not at construction, so building the factory never builds
    // the login contract.
    return provideOAuthLoginContract(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory create(
      MobileSessionTimeoutModule module, Provider<OAuthLoginContractImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory(module, implProvider);
  }

  public static OAuthLoginContract provideOAuthLoginContract(MobileSessionTimeoutModule module,
      OAuthLoginContractImpl impl) {
    // A null contract from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideOAuthLoginContract(impl));
  }
}
