/*
 * Supplies GetJiraEntitiesWithListOfEntityIdsInteractor objects backed by a JiraRepository rather
 * than the EntityRelationRepository used by the relation interactors. get resolves the repository
 * through the stored provider, and newInstance calls the constructor with it.
 */
package com.brinolix.opsgenie.domain.interactor.jira;

import com.brinolix.opsgenie.domain.repository.JiraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJiraEntitiesWithListOfEntityIdsInteractor_Factory implements Factory<GetJiraEntitiesWithListOfEntityIdsInteractor> {
  private final Provider<JiraRepository> jiraRepositoryProvider;

  public GetJiraEntitiesWithListOfEntityIdsInteractor_Factory(
      Provider<JiraRepository> jiraRepositoryProvider) {
    this.jiraRepositoryProvider = jiraRepositoryProvider;
  }

  @Override
  public GetJiraEntitiesWithListOfEntityIdsInteractor get() {
    // A new interactor is built per call, and this factory caches nothing.
    return newInstance(jiraRepositoryProvider.get());
  }

  public static GetJiraEntitiesWithListOfEntityIdsInteractor_Factory create(
      Provider<JiraRepository> jiraRepositoryProvider) {
    return new GetJiraEntitiesWithListOfEntityIdsInteractor_Factory(jiraRepositoryProvider);
  }

  public static GetJiraEntitiesWithListOfEntityIdsInteractor newInstance(
      JiraRepository jiraRepository) {
    return new GetJiraEntitiesWithListOfEntityIdsInteractor(jiraRepository);
  }
}
