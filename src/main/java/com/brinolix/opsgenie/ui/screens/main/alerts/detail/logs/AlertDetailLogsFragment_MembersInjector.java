/*
 * Puts a ViewModelFactory into an AlertDetailLogsFragment under Dagger's MembersInjector contract,
 * taking the value from the held provider at the moment each fragment is injected.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDetailLogsFragment_MembersInjector implements MembersInjector<AlertDetailLogsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AlertDetailLogsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlertDetailLogsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AlertDetailLogsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlertDetailLogsFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one factory
    // depends on how the component scopes it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AlertDetailLogsFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a direct field write, so the fragment's field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
