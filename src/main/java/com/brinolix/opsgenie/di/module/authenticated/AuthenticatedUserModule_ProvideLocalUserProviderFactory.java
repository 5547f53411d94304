/*
 * Builds a LocalUserProvider from two inputs, an Account and an AuthenticationStore, each taken
 * from its own provider when get runs. Both are passed to the module's provideLocalUserProvider,
 * and the result is null-checked. No result is cached, so each get resolves both providers and
 * calls the module again.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.authentication.AuthenticationStore;
import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.account.Account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedUserModule_ProvideLocalUserProviderFactory implements Factory<LocalUserProvider> {
  private final AuthenticatedUserModule module;

  /**
   * Both providers are stored unresolved, so neither an Account nor an AuthenticationStore is
   * needed when the factory is built.
   */
  private final Provider<Account> accountProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  public AuthenticatedUserModule_ProvideLocalUserProviderFactory(AuthenticatedUserModule module,
      Provider<Account> accountProvider, Provider<AuthenticationStore> authenticationStoreProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  @Override
  public LocalUserProvider get() {
    // Java evaluates arguments left to right, so the Account is obtained before the
    // AuthenticationStore; if the account provider throws, the store is never requested.
    return provideLocalUserProvider(module, accountProvider.get(), authenticationStoreProvider.get());
  }

  public static AuthenticatedUserModule_ProvideLocalUserProviderFactory create(
      AuthenticatedUserModule module, Provider<Account> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new AuthenticatedUserModule_ProvideLocalUserProviderFactory(module, accountProvider, authenticationStoreProvider);
  }

  public static LocalUserProvider provideLocalUserProvider(AuthenticatedUserModule instance,
      Account account, AuthenticationStore authenticationStore) {
    // Throws a NullPointerException if the module returns null, so the caller always gets a
    // non-null LocalUserProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUserProvider(account, authenticationStore));
  }
}
