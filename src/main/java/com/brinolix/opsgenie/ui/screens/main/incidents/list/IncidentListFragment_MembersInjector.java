/*
 * Fills an incident list fragment's view-model factory field: injectMembers pulls one
 * SavedStateViewModelFactory from the provider and passes it to the static setter, which assigns
 * the field.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.list;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentListFragment_MembersInjector implements MembersInjector<IncidentListFragment> {
  /**
   * Only stored by create and the constructor; nothing is resolved until injectMembers runs, and
   * each run resolves it again.
   */
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public IncidentListFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IncidentListFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new IncidentListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IncidentListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(IncidentListFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
