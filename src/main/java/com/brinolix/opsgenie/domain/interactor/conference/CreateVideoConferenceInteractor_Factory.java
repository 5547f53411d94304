/*
 * Supplies CreateVideoConferenceInteractor instances to Dagger from a ConferenceRepository
 * provider. create wraps the provider, and get resolves it and builds the interactor through
 * newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.conference;

import com.brinolix.opsgenie.domain.repository.ConferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateVideoConferenceInteractor_Factory implements Factory<CreateVideoConferenceInteractor> {
  private final Provider<ConferenceRepository> conferenceRepositoryProvider;

  public CreateVideoConferenceInteractor_Factory(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    this.conferenceRepositoryProvider = conferenceRepositoryProvider;
  }

  @Override
  public CreateVideoConferenceInteractor get() {
    // Each get resolves the provider again, so the factory hands out a new interactor on every
    // call.
    return newInstance(conferenceRepositoryProvider.get());
  }

  public static CreateVideoConferenceInteractor_Factory create(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    return new CreateVideoConferenceInteractor_Factory(conferenceRepositoryProvider);
  }

  /**
   * Builds the interactor from a repository the caller already has.
   */
  public static CreateVideoConferenceInteractor newInstance(
      ConferenceRepository conferenceRepository) {
    return new CreateVideoConferenceInteractor(conferenceRepository);
  }
}
