/*
 * Adapts DirectoryViewModel_Factory to the DirectoryViewModel.Factory interface, so code holding
 * that interface can build a view model from a SavedStateHandle. create forwards the handle
 * unchanged to the delegate's get.
 */
package com.brinolix.opsgenie.ui.screens.main.directory;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DirectoryViewModel_Factory_Impl implements DirectoryViewModel.Factory {
  private final DirectoryViewModel_Factory delegateFactory;

  DirectoryViewModel_Factory_Impl(DirectoryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DirectoryViewModel create(SavedStateHandle state) {
    return delegateFactory.get(state);
  }

  /**
   * Both static methods wrap a single adapter in an InstanceFactory, so the returned provider
   * hands back that same adapter object every time. The two methods differ only in the Provider
   * type they return.
   */
  public static Provider<DirectoryViewModel.Factory> create(DirectoryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DirectoryViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DirectoryViewModel.Factory> createFactoryProvider(
      DirectoryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DirectoryViewModel_Factory_Impl(delegateFactory));
  }
}
