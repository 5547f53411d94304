/*
 * Supplies GetVideoConferenceTokenInteractor instances to Dagger from a ConferenceRepository
 * provider, matching the single constructor parameter of that Kotlin class. create wraps the
 * provider, and get resolves it and builds through newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.conference;

import com.brinolix.opsgenie.domain.repository.ConferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVideoConferenceTokenInteractor_Factory implements Factory<GetVideoConferenceTokenInteractor> {
  private final Provider<ConferenceRepository> conferenceRepositoryProvider;

  public GetVideoConferenceTokenInteractor_Factory(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    this.conferenceRepositoryProvider = conferenceRepositoryProvider;
  }

  @Override
  public GetVideoConferenceTokenInteractor get() {
    // Resolves the repository on each call, so every get returns a new interactor.
    return newInstance(conferenceRepositoryProvider.get());
  }

  public static GetVideoConferenceTokenInteractor_Factory create(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    return new GetVideoConferenceTokenInteractor_Factory(conferenceRepositoryProvider);
  }

  /**
   * Direct construction from a repository the caller already holds.
   */
  public static GetVideoConferenceTokenInteractor newInstance(
      ConferenceRepository conferenceRepository) {
    return new GetVideoConferenceTokenInteractor(conferenceRepository);
  }
}
