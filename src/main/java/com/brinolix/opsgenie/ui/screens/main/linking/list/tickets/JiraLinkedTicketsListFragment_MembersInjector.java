/*
 * Fills in the viewModelFactory field of a JiraLinkedTicketsListFragment. injectMembers reads the
 * stored Provider; the static injectViewModelFactory can be called directly when the caller
 * already has a factory.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list.tickets;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JiraLinkedTicketsListFragment_MembersInjector implements MembersInjector<JiraLinkedTicketsListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public JiraLinkedTicketsListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JiraLinkedTicketsListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new JiraLinkedTicketsListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JiraLinkedTicketsListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JiraLinkedTicketsListFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct field assignment requires viewModelFactory to be reachable from this package, so the
    // fragment cannot make that field private.
    instance.viewModelFactory = viewModelFactory;
  }
}
