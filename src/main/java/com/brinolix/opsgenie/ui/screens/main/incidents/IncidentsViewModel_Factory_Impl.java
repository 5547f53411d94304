/*
 * Adapts IncidentsViewModel_Factory to the IncidentsViewModel.Factory interface.
 * create(SavedStateHandle) forwards the handle to the delegate's get, which builds the view model
 * with that handle. Each static method wraps one new adapter in an InstanceFactory, so its
 * provider returns that same adapter on every get call. The two static methods differ only in the
 * Provider type they declare.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IncidentsViewModel_Factory_Impl implements IncidentsViewModel.Factory {
  private final IncidentsViewModel_Factory delegateFactory;

  IncidentsViewModel_Factory_Impl(IncidentsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IncidentsViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  public static Provider<IncidentsViewModel.Factory> create(IncidentsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IncidentsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IncidentsViewModel.Factory> createFactoryProvider(
      IncidentsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IncidentsViewModel_Factory_Impl(delegateFactory));
  }
}
