/*
 * Sets the viewModelFactory field of a JiraLinkedIssuesListFragment. injectMembers takes a value
 * from the stored Provider and passes it to the static injectViewModelFactory, which callers can
 * also use directly when they already hold a factory.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list.issues;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JiraLinkedIssuesListFragment_MembersInjector implements MembersInjector<JiraLinkedIssuesListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public JiraLinkedIssuesListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JiraLinkedIssuesListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new JiraLinkedIssuesListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JiraLinkedIssuesListFragment instance) {
    // The provider is queried on every call, so two fragments share one factory only if the
    // provider returns the same object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JiraLinkedIssuesListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
