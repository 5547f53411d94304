/*
 * Builds ProvisioningStateRepository from three inputs: the internal auth API, a BaseStore and a
 * coroutine dispatcher. get() resolves each from its provider in declaration order and forwards
 * them to the constructor. newInstance allows construction with explicit instances.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.datakit.BaseStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvisioningStateRepository_Factory implements Factory<ProvisioningStateRepository> {
  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Typed only as BaseStore, so the concrete store is whatever the graph binds to that type.
   */
  private final Provider<BaseStore> secureStoreProvider;

  /**
   * Passed in as the ioDispatcher argument; the repository receives it rather than choosing its
   * own dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProvisioningStateRepository_Factory(Provider<AuthInternalApi> authInternalProvider,
      Provider<BaseStore> secureStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authInternalProvider = authInternalProvider;
    this.secureStoreProvider = secureStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProvisioningStateRepository get() {
    // Providers are resolved left to right: auth API, then store, then dispatcher. A failure in an
    // earlier one stops the later ones from being resolved.
    return newInstance(authInternalProvider.get(), secureStoreProvider.get(), ioDispatcherProvider.get());
  }

  public static ProvisioningStateRepository_Factory create(
      Provider<AuthInternalApi> authInternalProvider, Provider<BaseStore> secureStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProvisioningStateRepository_Factory(authInternalProvider, secureStoreProvider, ioDispatcherProvider);
  }

  /**
   * Parameters map one-to-one onto the constructor in the same order.
   */
  public static ProvisioningStateRepository newInstance(AuthInternalApi authInternal,
      BaseStore secureStore, CoroutineDispatcher ioDispatcher) {
    return new ProvisioningStateRepository(authInternal, secureStore, ioDispatcher);
  }
}
