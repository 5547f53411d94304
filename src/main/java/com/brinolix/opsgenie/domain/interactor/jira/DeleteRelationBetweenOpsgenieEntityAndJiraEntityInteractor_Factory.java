/*
 * Supplies DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor instances to the injector.
 * The factory stores a provider of EntityRelationRepository. Each get asks that provider for a
 * repository and passes the result through newInstance. newInstance performs the single
 * constructor call that injected and hand-built instances share.
 */
package com.brinolix.opsgenie.domain.interactor.jira;

import com.brinolix.opsgenie.domain.repository.EntityRelationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory implements Factory<DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor> {
  private final Provider<EntityRelationRepository> entityRelationRepositoryProvider;

  public DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory(
      Provider<EntityRelationRepository> entityRelationRepositoryProvider) {
    this.entityRelationRepositoryProvider = entityRelationRepositoryProvider;
  }

  @Override
  public DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor get() {
    // Nothing is cached here: every call resolves the repository again and returns a new
    // interactor, so keeping one shared interactor is up to whoever calls get.
    return newInstance(entityRelationRepositoryProvider.get());
  }

  public static DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory create(
      Provider<EntityRelationRepository> entityRelationRepositoryProvider) {
    return new DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory(entityRelationRepositoryProvider);
  }

  public static DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor newInstance(
      EntityRelationRepository entityRelationRepository) {
    return new DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor(entityRelationRepository);
  }
}
