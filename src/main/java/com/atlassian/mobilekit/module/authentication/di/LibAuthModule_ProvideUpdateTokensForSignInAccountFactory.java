/*
 * Supplies the UpdateTokensForSignedInAccount interface by taking a concrete
 * UpdateTokensForSignedInAccountImpl from its provider and handing it to LibAuthModule, whose
 * return value becomes the result. The module and provider are fixed at construction; each get()
 * fetches an impl from the provider and passes both to the static method.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount;
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccountImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideUpdateTokensForSignInAccountFactory implements Factory<UpdateTokensForSignedInAccount> {
  private final LibAuthModule module;

  private final Provider<UpdateTokensForSignedInAccountImpl> implProvider;

  public LibAuthModule_ProvideUpdateTokensForSignInAccountFactory(LibAuthModule module,
      Provider<UpdateTokensForSignedInAccountImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UpdateTokensForSignedInAccount get() {
    // The provider is asked on every get(), so whether callers share one impl depends only on what
    // that provider returns.
    return provideUpdateTokensForSignInAccount(module, implProvider.get());
  }

  public static LibAuthModule_ProvideUpdateTokensForSignInAccountFactory create(LibAuthModule module,
      Provider<UpdateTokensForSignedInAccountImpl> implProvider) {
    return new LibAuthModule_ProvideUpdateTokensForSignInAccountFactory(module, implProvider);
  }

  public static UpdateTokensForSignedInAccount provideUpdateTokensForSignInAccount(
      LibAuthModule instance, UpdateTokensForSignedInAccountImpl impl) {
    // A null result from the module method raises NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateTokensForSignInAccount(impl));
  }
}
