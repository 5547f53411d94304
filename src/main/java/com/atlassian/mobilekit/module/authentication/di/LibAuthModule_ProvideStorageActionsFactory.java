/*
 * Supplies StorageActions built by LibAuthModule.provideStorageActions from an AuthStateStore.
 * get() fetches that store from authStateStoreProvider on every call before invoking the module
 * method.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideStorageActionsFactory implements Factory<StorageActions> {
  private final LibAuthModule module;

  private final Provider<AuthStateStore> authStateStoreProvider;

  public LibAuthModule_ProvideStorageActionsFactory(LibAuthModule module,
      Provider<AuthStateStore> authStateStoreProvider) {
    this.module = module;
    this.authStateStoreProvider = authStateStoreProvider;
  }

  @Override
  public StorageActions get() {
    // The store is resolved each time; whether callers share one AuthStateStore is decided by that
    // provider, not here.
    return provideStorageActions(module, authStateStoreProvider.get());
  }

  public static LibAuthModule_ProvideStorageActionsFactory create(LibAuthModule module,
      Provider<AuthStateStore> authStateStoreProvider) {
    return new LibAuthModule_ProvideStorageActionsFactory(module, authStateStoreProvider);
  }

  public static StorageActions provideStorageActions(LibAuthModule instance,
      AuthStateStore authStateStore) {
    // Returns the module's StorageActions after a null check that throws NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageActions(authStateStore));
  }
}
