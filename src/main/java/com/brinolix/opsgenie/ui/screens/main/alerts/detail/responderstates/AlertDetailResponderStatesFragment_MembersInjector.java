/*
 * Sets the view-model factory on an AlertDetailResponderStatesFragment from a Dagger Provider.
 * injectMembers pulls one factory from the provider and hands it to the static
 * injectViewModelFactory, which writes the fragment's field directly.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDetailResponderStatesFragment_MembersInjector implements MembersInjector<AlertDetailResponderStatesFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AlertDetailResponderStatesFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlertDetailResponderStatesFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AlertDetailResponderStatesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlertDetailResponderStatesFragment instance) {
    // The provider is asked again on each injection, so whether fragments share one factory
    // depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AlertDetailResponderStatesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
