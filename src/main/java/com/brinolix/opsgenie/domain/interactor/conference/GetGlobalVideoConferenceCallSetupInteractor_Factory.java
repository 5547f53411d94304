/*
 * Creates GetGlobalVideoConferenceCallSetupInteractor objects for Dagger from a
 * ConferenceRepository provider. The interactor type built here is one of the two dependencies
 * taken by GetAllVideoConferenceCallSetupsInteractor_Factory. get resolves the repository and
 * passes it to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.conference;

import com.brinolix.opsgenie.domain.repository.ConferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGlobalVideoConferenceCallSetupInteractor_Factory implements Factory<GetGlobalVideoConferenceCallSetupInteractor> {
  private final Provider<ConferenceRepository> conferenceRepositoryProvider;

  public GetGlobalVideoConferenceCallSetupInteractor_Factory(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    this.conferenceRepositoryProvider = conferenceRepositoryProvider;
  }

  @Override
  public GetGlobalVideoConferenceCallSetupInteractor get() {
    // Resolves the repository on each call and returns a new interactor, so the factory keeps no
    // state besides its provider.
    return newInstance(conferenceRepositoryProvider.get());
  }

  public static GetGlobalVideoConferenceCallSetupInteractor_Factory create(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    return new GetGlobalVideoConferenceCallSetupInteractor_Factory(conferenceRepositoryProvider);
  }

  public static GetGlobalVideoConferenceCallSetupInteractor newInstance(
      ConferenceRepository conferenceRepository) {
    return new GetGlobalVideoConferenceCallSetupInteractor(conferenceRepository);
  }
}
