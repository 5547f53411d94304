/*
 * Builds GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor, which needs two collaborators: an
 * EntityRelationRepository and a GetJiraEntitiesWithListOfEntityIdsInteractor. Both are kept as
 * providers and resolved only when get is called. They are then passed to newInstance, which calls
 * the interactor's constructor. create, the constructor, get and newInstance all take the two in
 * the same order, repository first.
 */
package com.brinolix.opsgenie.domain.interactor.jira;

import com.brinolix.opsgenie.domain.repository.EntityRelationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor_Factory implements Factory<GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor> {
  private final Provider<EntityRelationRepository> entityRelationRepositoryProvider;

  /**
   * The second dependency is an interactor rather than a repository; like the repository, it is
   * resolved afresh on each get call.
   */
  private final Provider<GetJiraEntitiesWithListOfEntityIdsInteractor> getJiraEntitiesWithListOfEntityIdsInteractorProvider;

  public GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor_Factory(
      Provider<EntityRelationRepository> entityRelationRepositoryProvider,
      Provider<GetJiraEntitiesWithListOfEntityIdsInteractor> getJiraEntitiesWithListOfEntityIdsInteractorProvider) {
    this.entityRelationRepositoryProvider = entityRelationRepositoryProvider;
    this.getJiraEntitiesWithListOfEntityIdsInteractorProvider = getJiraEntitiesWithListOfEntityIdsInteractorProvider;
  }

  @Override
  public GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor get() {
    // Java evaluates arguments left to right, so the repository is obtained before the ids
    // interactor; if the first provider throws, the second is never asked and no interactor is
    // returned.
    return newInstance(entityRelationRepositoryProvider.get(), getJiraEntitiesWithListOfEntityIdsInteractorProvider.get());
  }

  public static GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor_Factory create(
      Provider<EntityRelationRepository> entityRelationRepositoryProvider,
      Provider<GetJiraEntitiesWithListOfEntityIdsInteractor> getJiraEntitiesWithListOfEntityIdsInteractorProvider) {
    return new GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor_Factory(entityRelationRepositoryProvider, getJiraEntitiesWithListOfEntityIdsInteractorProvider);
  }

  public static GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor newInstance(
      EntityRelationRepository entityRelationRepository,
      GetJiraEntitiesWithListOfEntityIdsInteractor getJiraEntitiesWithListOfEntityIdsInteractor) {
    return new GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor(entityRelationRepository, getJiraEntitiesWithListOfEntityIdsInteractor);
  }
}
