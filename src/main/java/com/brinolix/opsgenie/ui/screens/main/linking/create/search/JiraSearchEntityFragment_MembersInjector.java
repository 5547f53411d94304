/*
 * Fills the two injectable fields of a JiraSearchEntityFragment that already exists. injectMembers
 * takes one value from each provider and hands it to the matching static setter, which writes the
 * fragment field directly. The static setters can also be called on their own with a value already
 * in hand. The project type is assigned before the view-model factory.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JiraSearchEntityFragment_MembersInjector implements MembersInjector<JiraSearchEntityFragment> {
  private final Provider<JiraEntityProjectType> jiraEntityProjectTypeProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public JiraSearchEntityFragment_MembersInjector(
      Provider<JiraEntityProjectType> jiraEntityProjectTypeProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.jiraEntityProjectTypeProvider = jiraEntityProjectTypeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JiraSearchEntityFragment> create(
      Provider<JiraEntityProjectType> jiraEntityProjectTypeProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new JiraSearchEntityFragment_MembersInjector(jiraEntityProjectTypeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JiraSearchEntityFragment instance) {
    // The providers are asked again on every call, so whether two fragments share a value depends
    // on how the providers are bound. If the second get throws, jiraEntityProjectType has already
    // been written.
    injectJiraEntityProjectType(instance, jiraEntityProjectTypeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectJiraEntityProjectType(JiraSearchEntityFragment instance,
      JiraEntityProjectType jiraEntityProjectType) {
    instance.jiraEntityProjectType = jiraEntityProjectType;
  }

  public static void injectViewModelFactory(JiraSearchEntityFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
