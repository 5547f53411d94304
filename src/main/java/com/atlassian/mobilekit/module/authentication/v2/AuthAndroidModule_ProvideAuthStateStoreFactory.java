/*
 * Creates the StoreApi<AuthState, AccountAction> from a CoroutineScope and an AuthStateStore by
 * calling the module's provideAuthStateStore. create() records the module and both providers.
 * get() resolves the scope and then the store, and hands both to the static helper. The helper
 * calls the module and fails on a null result. AuthStateStore is the same type that another
 * factory in this package exposes as StateStorage<AuthState>.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AuthAndroidModule_ProvideAuthStateStoreFactory implements Factory<StoreApi<AuthState, AccountAction>> {
  private final AuthAndroidModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AuthStateStore> authStateStoreProvider;

  public AuthAndroidModule_ProvideAuthStateStoreFactory(AuthAndroidModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AuthStateStore> authStateStoreProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.authStateStoreProvider = authStateStoreProvider;
  }

  @Override
  public StoreApi<AuthState, AccountAction> get() {
    // The scope provider runs before the store provider because Java evaluates arguments left to
    // right; a failure in the first skips the second.
    return provideAuthStateStore(module, coroutineScopeProvider.get(), authStateStoreProvider.get());
  }

  public static AuthAndroidModule_ProvideAuthStateStoreFactory create(AuthAndroidModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AuthStateStore> authStateStoreProvider) {
    return new AuthAndroidModule_ProvideAuthStateStoreFactory(module, coroutineScopeProvider, authStateStoreProvider);
  }

  public static StoreApi<AuthState, AccountAction> provideAuthStateStore(AuthAndroidModule module,
      CoroutineScope coroutineScope, AuthStateStore authStateStore) {
    // The module is called again on each use, so whether callers share a single StoreApi depends
    // on the module and on the scoping applied around this factory.
    return Preconditions.checkNotNullFromProvides(module.provideAuthStateStore(coroutineScope, authStateStore));
  }
}
