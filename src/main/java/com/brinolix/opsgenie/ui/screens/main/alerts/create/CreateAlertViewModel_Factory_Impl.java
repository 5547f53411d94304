/*
 * Adapts CreateAlertViewModel_Factory to the CreateAlertViewModel.Factory interface by forwarding
 * each create call and its SavedStateHandle to the delegate's get.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateAlertViewModel_Factory_Impl implements CreateAlertViewModel.Factory {
  private final CreateAlertViewModel_Factory delegateFactory;

  CreateAlertViewModel_Factory_Impl(CreateAlertViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateAlertViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  public static Provider<CreateAlertViewModel.Factory> create(
      CreateAlertViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get, so all callers share one adapter
    // while each create call still yields a new view model.
    return InstanceFactory.create(new CreateAlertViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same kind of adapter as create above, but returns it typed as
   * dagger.internal.Provider for callers that need that type.
   */
  public static dagger.internal.Provider<CreateAlertViewModel.Factory> createFactoryProvider(
      CreateAlertViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateAlertViewModel_Factory_Impl(delegateFactory));
  }
}
