/*
 * Exposes UpdateTokensForSignedInAccount to the graph by passing an
 * UpdateTokensForSignedInAccountImpl, obtained from its own provider, through AuthAndroidModule.
 * Callers depend on the interface while the module decides what object stands behind it.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount;
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccountImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvideUpdateTokensForSignInAccountFactory implements Factory<UpdateTokensForSignedInAccount> {
  private final AuthAndroidModule module;

  /**
   * Resolved on each get(), so how often a new impl is built depends on that provider.
   */
  private final Provider<UpdateTokensForSignedInAccountImpl> implProvider;

  public AuthAndroidModule_ProvideUpdateTokensForSignInAccountFactory(AuthAndroidModule module,
      Provider<UpdateTokensForSignedInAccountImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UpdateTokensForSignedInAccount get() {
    // The impl is fetched before the module is called; the module receives it as its only
    // argument.
    return provideUpdateTokensForSignInAccount(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvideUpdateTokensForSignInAccountFactory create(
      AuthAndroidModule module,
      Provider<UpdateTokensForSignedInAccountImpl> implProvider) {
    return new AuthAndroidModule_ProvideUpdateTokensForSignInAccountFactory(module, implProvider);
  }

  public static UpdateTokensForSignedInAccount provideUpdateTokensForSignInAccount(
      AuthAndroidModule instance, UpdateTokensForSignedInAccountImpl impl) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateTokensForSignInAccount(impl));
  }
}
