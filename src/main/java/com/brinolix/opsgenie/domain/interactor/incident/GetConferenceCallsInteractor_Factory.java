/*
 * Creates GetConferenceCallsInteractor objects for Dagger from a ConferenceRepository provider,
 * unlike the incident factories around it that use IncidentRepository. get() resolves the provider
 * and newInstance builds the interactor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.ConferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConferenceCallsInteractor_Factory implements Factory<GetConferenceCallsInteractor> {
  /**
   * The only dependency is a ConferenceRepository, fetched from this provider each time get()
   * runs.
   */
  private final Provider<ConferenceRepository> conferenceRepositoryProvider;

  public GetConferenceCallsInteractor_Factory(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    this.conferenceRepositoryProvider = conferenceRepositoryProvider;
  }

  @Override
  public GetConferenceCallsInteractor get() {
    return newInstance(conferenceRepositoryProvider.get());
  }

  public static GetConferenceCallsInteractor_Factory create(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    return new GetConferenceCallsInteractor_Factory(conferenceRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a resolved repository.
   */
  public static GetConferenceCallsInteractor newInstance(
      ConferenceRepository conferenceRepository) {
    return new GetConferenceCallsInteractor(conferenceRepository);
  }
}
