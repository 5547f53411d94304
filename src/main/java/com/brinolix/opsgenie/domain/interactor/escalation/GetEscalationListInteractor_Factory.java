/*
 * Supplies GetEscalationListInteractor objects to the Dagger object graph. get() pulls an
 * EscalationRepository from the stored provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.brinolix.opsgenie.domain.interactor.escalation;

import com.brinolix.opsgenie.domain.repository.EscalationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEscalationListInteractor_Factory implements Factory<GetEscalationListInteractor> {
  private final Provider<EscalationRepository> escalationRepositoryProvider;

  public GetEscalationListInteractor_Factory(
      Provider<EscalationRepository> escalationRepositoryProvider) {
    this.escalationRepositoryProvider = escalationRepositoryProvider;
  }

  /**
   * Resolves the repository again on every call and builds a fresh interactor, so the factory
   * holds no instance between calls.
   */
  @Override
  public GetEscalationListInteractor get() {
    return newInstance(escalationRepositoryProvider.get());
  }

  public static GetEscalationListInteractor_Factory create(
      Provider<EscalationRepository> escalationRepositoryProvider) {
    return new GetEscalationListInteractor_Factory(escalationRepositoryProvider);
  }

  /**
   * Builds the interactor from a repository that is already resolved, so no provider is involved.
   */
  public static GetEscalationListInteractor newInstance(EscalationRepository escalationRepository) {
    return new GetEscalationListInteractor(escalationRepository);
  }
}
