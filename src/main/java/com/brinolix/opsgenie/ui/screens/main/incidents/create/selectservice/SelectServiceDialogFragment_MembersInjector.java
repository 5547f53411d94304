/*
 * Fills the viewModelFactory field of a SelectServiceDialogFragment from a Provider. A component
 * gets this injector through create and then calls injectMembers on each fragment. The static
 * injectViewModelFactory assigns a factory the caller already holds, with no Provider involved.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectServiceDialogFragment_MembersInjector implements MembersInjector<SelectServiceDialogFragment> {
  /**
   * Queried once per injectMembers call, so the Provider's own binding decides whether fragments
   * share one factory.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SelectServiceDialogFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectServiceDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SelectServiceDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectServiceDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SelectServiceDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
