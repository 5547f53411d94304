/*
 * Adapts CreateIncidentViewModel_Factory to the CreateIncidentViewModel.Factory interface, so
 * callers ask for a view model with only a SavedStateHandle and the delegate supplies the
 * remaining dependencies.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateIncidentViewModel_Factory_Impl implements CreateIncidentViewModel.Factory {
  private final CreateIncidentViewModel_Factory delegateFactory;

  CreateIncidentViewModel_Factory_Impl(CreateIncidentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateIncidentViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps one adapter in Dagger's InstanceFactory, which hands back that same object on every get.
   * createFactoryProvider below does the same but is typed as dagger.internal.Provider.
   */
  public static Provider<CreateIncidentViewModel.Factory> create(
      CreateIncidentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateIncidentViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CreateIncidentViewModel.Factory> createFactoryProvider(
      CreateIncidentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateIncidentViewModel_Factory_Impl(delegateFactory));
  }
}
