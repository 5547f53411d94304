/*
 * Provides GetVideoConferenceStatusInteractor objects to Dagger, built around a
 * ConferenceRepository provider. The provider is held until get, which resolves it and passes the
 * repository to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.conference;

import com.brinolix.opsgenie.domain.repository.ConferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVideoConferenceStatusInteractor_Factory implements Factory<GetVideoConferenceStatusInteractor> {
  private final Provider<ConferenceRepository> conferenceRepositoryProvider;

  public GetVideoConferenceStatusInteractor_Factory(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    this.conferenceRepositoryProvider = conferenceRepositoryProvider;
  }

  @Override
  public GetVideoConferenceStatusInteractor get() {
    // Nothing is cached: each call resolves the repository and creates a new interactor.
    return newInstance(conferenceRepositoryProvider.get());
  }

  public static GetVideoConferenceStatusInteractor_Factory create(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    return new GetVideoConferenceStatusInteractor_Factory(conferenceRepositoryProvider);
  }

  /**
   * Constructor route for callers that need no provider.
   */
  public static GetVideoConferenceStatusInteractor newInstance(
      ConferenceRepository conferenceRepository) {
    return new GetVideoConferenceStatusInteractor(conferenceRepository);
  }
}
