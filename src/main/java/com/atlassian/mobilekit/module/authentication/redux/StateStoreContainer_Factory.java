/*
 * Builds StateStoreContainer objects on request: the factory holds a provider of AuthState
 * storage, and each get() pulls one storage from it and hands it to the container's constructor
 * through newInstance.
 */
package com.atlassian.mobilekit.module.authentication.redux;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateStoreContainer_Factory implements Factory<StateStoreContainer> {
  private final Provider<StateStorage<AuthState>> storageProvider;

  public StateStoreContainer_Factory(Provider<StateStorage<AuthState>> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public StateStoreContainer get() {
    return newInstance(storageProvider.get());
  }

  public static StateStoreContainer_Factory create(
      Provider<StateStorage<AuthState>> storageProvider) {
    return new StateStoreContainer_Factory(storageProvider);
  }

  /**
   * Calls the constructor directly with the given storage, so every call returns a new container
   * and the factory keeps no instance.
   */
  public static StateStoreContainer newInstance(StateStorage<AuthState> storage) {
    return new StateStoreContainer(storage);
  }
}
