/*
 * Supplies the AuthenticatedParamsInterceptor from a resolved Account and a UserRealmStore through
 * the module's provideAuthenticatedParamsInterceptor, with a null check on the result.
 */
package com.brinolix.opsgenie.di.module.authenticated.internal;

import com.brinolix.opsgenie.authentication.UserRealmStore;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedParamsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedOkHttpClientModule_ProvideAuthenticatedParamsInterceptorFactory implements Factory<AuthenticatedParamsInterceptor> {
  /**
   * The module is held directly and shared by every get().
   */
  private final AuthenticatedOkHttpClientModule module;

  /**
   * Resolves an Account value each time, not an AccountProvider as in the error handler
   * interceptor factory.
   */
  private final Provider<Account> accountProvider;

  private final Provider<UserRealmStore> userRealmStoreProvider;

  public AuthenticatedOkHttpClientModule_ProvideAuthenticatedParamsInterceptorFactory(
      AuthenticatedOkHttpClientModule module, Provider<Account> accountProvider,
      Provider<UserRealmStore> userRealmStoreProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.userRealmStoreProvider = userRealmStoreProvider;
  }

  @Override
  public AuthenticatedParamsInterceptor get() {
    // On every call, Account is resolved before UserRealmStore, following argument order.
    return provideAuthenticatedParamsInterceptor(module, accountProvider.get(), userRealmStoreProvider.get());
  }

  public static AuthenticatedOkHttpClientModule_ProvideAuthenticatedParamsInterceptorFactory create(
      AuthenticatedOkHttpClientModule module, Provider<Account> accountProvider,
      Provider<UserRealmStore> userRealmStoreProvider) {
    // Wraps the providers without resolving them.
    return new AuthenticatedOkHttpClientModule_ProvideAuthenticatedParamsInterceptorFactory(module, accountProvider, userRealmStoreProvider);
  }

  public static AuthenticatedParamsInterceptor provideAuthenticatedParamsInterceptor(
      AuthenticatedOkHttpClientModule instance, Account account, UserRealmStore userRealmStore) {
    // A null from the module raises a NullPointerException from checkNotNullFromProvides instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedParamsInterceptor(account, userRealmStore));
  }
}
