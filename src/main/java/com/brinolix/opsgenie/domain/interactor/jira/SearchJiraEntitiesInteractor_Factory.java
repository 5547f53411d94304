/*
 * Builds SearchJiraEntitiesInteractor instances from a JiraRepository provider along the same
 * create, get, newInstance path. The provider is stored at creation and is only asked for a
 * repository when get runs.
 */
package com.brinolix.opsgenie.domain.interactor.jira;

import com.brinolix.opsgenie.domain.repository.JiraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchJiraEntitiesInteractor_Factory implements Factory<SearchJiraEntitiesInteractor> {
  private final Provider<JiraRepository> jiraRepositoryProvider;

  public SearchJiraEntitiesInteractor_Factory(Provider<JiraRepository> jiraRepositoryProvider) {
    this.jiraRepositoryProvider = jiraRepositoryProvider;
  }

  @Override
  public SearchJiraEntitiesInteractor get() {
    return newInstance(jiraRepositoryProvider.get());
  }

  public static SearchJiraEntitiesInteractor_Factory create(
      Provider<JiraRepository> jiraRepositoryProvider) {
    return new SearchJiraEntitiesInteractor_Factory(jiraRepositoryProvider);
  }

  /**
   * Static, so code outside the injector can build the interactor directly from a repository it
   * already holds.
   */
  public static SearchJiraEntitiesInteractor newInstance(JiraRepository jiraRepository) {
    return new SearchJiraEntitiesInteractor(jiraRepository);
  }
}
