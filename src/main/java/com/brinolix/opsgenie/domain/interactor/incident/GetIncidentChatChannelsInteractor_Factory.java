/*
 * Builds GetIncidentChatChannelsInteractor instances for dependency injection. The factory's only
 * state is an IncidentRepository provider, which is resolved on each get() and passed through
 * newInstance into the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentChatChannelsInteractor_Factory implements Factory<GetIncidentChatChannelsInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentChatChannelsInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Returns a new interactor on every call, wrapping whatever repository the provider supplies at
   * that time.
   */
  @Override
  public GetIncidentChatChannelsInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static GetIncidentChatChannelsInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentChatChannelsInteractor_Factory(incidentRepositoryProvider);
  }

  public static GetIncidentChatChannelsInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new GetIncidentChatChannelsInteractor(incidentRepository);
  }
}
