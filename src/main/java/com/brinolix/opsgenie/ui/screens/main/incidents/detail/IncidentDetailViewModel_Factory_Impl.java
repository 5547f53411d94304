/*
 * Adapts IncidentDetailViewModel_Factory to the IncidentDetailViewModel.Factory interface. Code
 * that depends on that interface can then create a view model from a SavedStateHandle alone.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IncidentDetailViewModel_Factory_Impl implements IncidentDetailViewModel.Factory {
  private final IncidentDetailViewModel_Factory delegateFactory;

  IncidentDetailViewModel_Factory_Impl(IncidentDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IncidentDetailViewModel create(SavedStateHandle handle) {
    // Every call returns a new view model, because the delegate's newInstance uses new.
    return delegateFactory.get(handle);
  }

  public static Provider<IncidentDetailViewModel.Factory> create(
      IncidentDetailViewModel_Factory delegateFactory) {
    // Both static methods wrap a single Impl in an InstanceFactory, so that provider returns the
    // same wrapper on every get. The two differ only in the Provider type they return.
    return InstanceFactory.create(new IncidentDetailViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IncidentDetailViewModel.Factory> createFactoryProvider(
      IncidentDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IncidentDetailViewModel_Factory_Impl(delegateFactory));
  }
}
