package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts AlertDetailViewModel_Factory to the AlertDetailViewModel.Factory interface, so callers
 * pass only the SavedStateHandle. The six other dependencies come from the delegate's providers.
 */
public final class AlertDetailViewModel_Factory_Impl implements AlertDetailViewModel.Factory {
  private final AlertDetailViewModel_Factory delegateFactory;

  AlertDetailViewModel_Factory_Impl(AlertDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AlertDetailViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Each call wraps a new adapter in an InstanceFactory, whose get() always returns that same
   * adapter.
   */
  public static Provider<AlertDetailViewModel.Factory> create(
      AlertDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AlertDetailViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, typed as a dagger.internal.Provider for callers that need that provider type.
   */
  public static dagger.internal.Provider<AlertDetailViewModel.Factory> createFactoryProvider(
      AlertDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AlertDetailViewModel_Factory_Impl(delegateFactory));
  }
}
