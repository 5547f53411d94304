/*
 * Provides GetEntityLinkingRelationTypesInteractor from one EntityRelationRepository provider.
 * create builds the factory, and get resolves the repository and routes it through newInstance,
 * whose constructor call is the single construction point.
 */
package com.brinolix.opsgenie.domain.interactor.jira;

import com.brinolix.opsgenie.domain.repository.EntityRelationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEntityLinkingRelationTypesInteractor_Factory implements Factory<GetEntityLinkingRelationTypesInteractor> {
  private final Provider<EntityRelationRepository> entityRelationRepositoryProvider;

  public GetEntityLinkingRelationTypesInteractor_Factory(
      Provider<EntityRelationRepository> entityRelationRepositoryProvider) {
    this.entityRelationRepositoryProvider = entityRelationRepositoryProvider;
  }

  @Override
  public GetEntityLinkingRelationTypesInteractor get() {
    // Every call yields a fresh interactor holding whatever repository the provider returns at
    // that moment.
    return newInstance(entityRelationRepositoryProvider.get());
  }

  public static GetEntityLinkingRelationTypesInteractor_Factory create(
      Provider<EntityRelationRepository> entityRelationRepositoryProvider) {
    return new GetEntityLinkingRelationTypesInteractor_Factory(entityRelationRepositoryProvider);
  }

  public static GetEntityLinkingRelationTypesInteractor newInstance(
      EntityRelationRepository entityRelationRepository) {
    return new GetEntityLinkingRelationTypesInteractor(entityRelationRepository);
  }
}
