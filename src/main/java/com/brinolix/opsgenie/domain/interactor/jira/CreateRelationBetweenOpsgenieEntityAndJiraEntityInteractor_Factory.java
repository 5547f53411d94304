/*
 * Builds CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor instances for dependency
 * injection from a single EntityRelationRepository provider. create wraps the provider in a
 * factory. get resolves the repository and hands it to newInstance. newInstance holds the only
 * constructor call, so injected and directly built instances are made the same way.
 */
package com.brinolix.opsgenie.domain.interactor.jira;

import com.brinolix.opsgenie.domain.repository.EntityRelationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory implements Factory<CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor> {
  /**
   * Kept as a provider rather than a resolved repository, so the repository is looked up on every
   * get call instead of once when the factory is built.
   */
  private final Provider<EntityRelationRepository> entityRelationRepositoryProvider;

  public CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory(
      Provider<EntityRelationRepository> entityRelationRepositoryProvider) {
    this.entityRelationRepositoryProvider = entityRelationRepositoryProvider;
  }

  @Override
  public CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor get() {
    return newInstance(entityRelationRepositoryProvider.get());
  }

  public static CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory create(
      Provider<EntityRelationRepository> entityRelationRepositoryProvider) {
    return new CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory(entityRelationRepositoryProvider);
  }

  public static CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor newInstance(
      EntityRelationRepository entityRelationRepository) {
    return new CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor(entityRelationRepository);
  }
}
