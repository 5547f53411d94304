/*
 * Adapts the delegate factory to the AlertsViewModel.Factory interface, so callers build an
 * AlertsViewModel from a SavedStateHandle they supply.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AlertsViewModel_Factory_Impl implements AlertsViewModel.Factory {
  private final AlertsViewModel_Factory delegateFactory;

  AlertsViewModel_Factory_Impl(AlertsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AlertsViewModel create(SavedStateHandle savedStateHandle) {
    // The handle is forwarded unchanged to the delegate's get.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<AlertsViewModel.Factory> create(AlertsViewModel_Factory delegateFactory) {
    // Both static helpers wrap one adapter in InstanceFactory, which returns that same adapter on
    // every get.
    return InstanceFactory.create(new AlertsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AlertsViewModel.Factory> createFactoryProvider(AlertsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AlertsViewModel_Factory_Impl(delegateFactory));
  }
}
