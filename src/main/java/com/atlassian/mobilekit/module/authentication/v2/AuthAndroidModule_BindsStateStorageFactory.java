/*
 * Presents an AuthStateStore as a StateStorage<AuthState> through the module's bindsStateStorage
 * method. get() takes a store from its provider and routes it through the static helper, which
 * null-checks what the module returns. The same AuthStateStore type is also an input to the
 * factory that builds the StoreApi for AuthState.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindsStateStorageFactory implements Factory<StateStorage<AuthState>> {
  private final AuthAndroidModule module;

  private final Provider<AuthStateStore> implProvider;

  public AuthAndroidModule_BindsStateStorageFactory(AuthAndroidModule module,
      Provider<AuthStateStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StateStorage<AuthState> get() {
    // Each call asks the provider again, so sharing of the store depends on the provider's scope.
    return bindsStateStorage(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsStateStorageFactory create(AuthAndroidModule module,
      Provider<AuthStateStore> implProvider) {
    return new AuthAndroidModule_BindsStateStorageFactory(module, implProvider);
  }

  public static StateStorage<AuthState> bindsStateStorage(AuthAndroidModule module,
      AuthStateStore impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.bindsStateStorage(impl));
  }
}
