/*
 * Supplies an AuthenticationStore to Dagger by passing an AuthenticatedComponent.Factory, the
 * AccountProvider and a LifecycleCoroutineScope to the module's provideAuthenticationStore. The
 * constructor and create only keep the Providers. get resolves all three on every call and
 * delegates to the static provideAuthenticationStore, which rejects a null result from the module.
 */
package com.brinolix.opsgenie.authentication;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.di.component.AuthenticatedComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationStoreModule_ProvideAuthenticationStoreFactory implements Factory<AuthenticationStore> {
  private final AuthenticationStoreModule module;

  /**
   * Held as a Provider so that the component factory is obtained only when get runs, not when this
   * factory is built.
   */
  private final Provider<AuthenticatedComponent.Factory> authenticatedComponentFactoryProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  public AuthenticationStoreModule_ProvideAuthenticationStoreFactory(
      AuthenticationStoreModule module,
      Provider<AuthenticatedComponent.Factory> authenticatedComponentFactoryProvider,
      Provider<AccountProvider> accountProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.authenticatedComponentFactoryProvider = authenticatedComponentFactoryProvider;
    this.accountProvider = accountProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AuthenticationStore get() {
    return provideAuthenticationStore(module, authenticatedComponentFactoryProvider.get(), accountProvider.get(), coroutineScopeProvider.get());
  }

  public static AuthenticationStoreModule_ProvideAuthenticationStoreFactory create(
      AuthenticationStoreModule module,
      Provider<AuthenticatedComponent.Factory> authenticatedComponentFactoryProvider,
      Provider<AccountProvider> accountProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    return new AuthenticationStoreModule_ProvideAuthenticationStoreFactory(module, authenticatedComponentFactoryProvider, accountProvider, coroutineScopeProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null; otherwise returns its value
   * as is.
   */
  public static AuthenticationStore provideAuthenticationStore(AuthenticationStoreModule instance,
      AuthenticatedComponent.Factory authenticatedComponentFactory,
      AccountProvider accountProvider, LifecycleCoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationStore(authenticatedComponentFactory, accountProvider, coroutineScope));
  }
}
