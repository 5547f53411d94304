/*
 * Binds the general AuthFlowRepository type to an OAuthLoginRepository. get() obtains the concrete
 * repository from implProvider, passes it to LibAuthModule.provideOAuthLoginRepository, and
 * returns the module's non-null result.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideOAuthLoginRepositoryFactory implements Factory<AuthFlowRepository> {
  private final LibAuthModule module;

  private final Provider<OAuthLoginRepository> implProvider;

  public LibAuthModule_ProvideOAuthLoginRepositoryFactory(LibAuthModule module,
      Provider<OAuthLoginRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthFlowRepository get() {
    // A new request is made to implProvider on each call; this factory does not remember earlier
    // repositories.
    return provideOAuthLoginRepository(module, implProvider.get());
  }

  public static LibAuthModule_ProvideOAuthLoginRepositoryFactory create(LibAuthModule module,
      Provider<OAuthLoginRepository> implProvider) {
    return new LibAuthModule_ProvideOAuthLoginRepositoryFactory(module, implProvider);
  }

  public static AuthFlowRepository provideOAuthLoginRepository(LibAuthModule instance,
      OAuthLoginRepository impl) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthLoginRepository(impl));
  }
}
