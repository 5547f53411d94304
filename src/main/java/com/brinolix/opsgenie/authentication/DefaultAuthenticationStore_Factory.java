/*
 * Builds DefaultAuthenticationStore objects from three providers: an account provider, a coroutine
 * scope and an AuthenticatedComponent factory. create wraps them, and get resolves all three and
 * calls newInstance, which invokes the constructor. There is no caching here, so each get returns
 * a new store.
 */
package com.brinolix.opsgenie.authentication;

import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.di.component.AuthenticatedComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultAuthenticationStore_Factory implements Factory<DefaultAuthenticationStore> {
  private final Provider<AccountProvider> accountProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Yields the AuthenticatedComponent.Factory itself, not a component; the store receives the
   * factory and builds any component from it.
   */
  private final Provider<AuthenticatedComponent.Factory> authenticatedComponentFactoryProvider;

  public DefaultAuthenticationStore_Factory(Provider<AccountProvider> accountProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<AuthenticatedComponent.Factory> authenticatedComponentFactoryProvider) {
    this.accountProvider = accountProvider;
    this.scopeProvider = scopeProvider;
    this.authenticatedComponentFactoryProvider = authenticatedComponentFactoryProvider;
  }

  @Override
  public DefaultAuthenticationStore get() {
    // Arguments are resolved left to right: account provider, then scope, then component factory.
    return newInstance(accountProvider.get(), scopeProvider.get(), authenticatedComponentFactoryProvider.get());
  }

  public static DefaultAuthenticationStore_Factory create(
      Provider<AccountProvider> accountProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AuthenticatedComponent.Factory> authenticatedComponentFactoryProvider) {
    return new DefaultAuthenticationStore_Factory(accountProvider, scopeProvider, authenticatedComponentFactoryProvider);
  }

  public static DefaultAuthenticationStore newInstance(AccountProvider accountProvider,
      CoroutineScope scope,
      AuthenticatedComponent.Factory authenticatedComponentFactory) {
    return new DefaultAuthenticationStore(accountProvider, scope, authenticatedComponentFactory);
  }
}
