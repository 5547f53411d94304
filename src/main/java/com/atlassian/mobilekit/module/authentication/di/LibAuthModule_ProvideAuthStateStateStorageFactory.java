/*
 * Builds a StateStorage for AuthState by passing an AuthStateStore into
 * LibAuthModule.provideAuthStateStateStorage(). The factory holds the module plus a provider for
 * the store. On each get() call it resolves the store first and then asks the module to produce
 * the storage, so a fresh store lookup happens every time.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideAuthStateStateStorageFactory implements Factory<StateStorage<AuthState>> {
  private final LibAuthModule module;

  /**
   * Resolved lazily, only when get() runs, so creating this factory does not require a store to
   * exist yet.
   */
  private final Provider<AuthStateStore> authStateStoreProvider;

  public LibAuthModule_ProvideAuthStateStateStorageFactory(LibAuthModule module,
      Provider<AuthStateStore> authStateStoreProvider) {
    this.module = module;
    this.authStateStoreProvider = authStateStoreProvider;
  }

  @Override
  public StateStorage<AuthState> get() {
    return provideAuthStateStateStorage(module, authStateStoreProvider.get());
  }

  public static LibAuthModule_ProvideAuthStateStateStorageFactory create(LibAuthModule module,
      Provider<AuthStateStore> authStateStoreProvider) {
    return new LibAuthModule_ProvideAuthStateStateStorageFactory(module, authStateStoreProvider);
  }

  public static StateStorage<AuthState> provideAuthStateStateStorage(LibAuthModule instance,
      AuthStateStore authStateStore) {
    // checkNotNullFromProvides tests only the returned storage; the authStateStore argument is
    // passed to the module unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthStateStateStorage(authStateStore));
  }
}
