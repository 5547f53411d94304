/*
 * Supplies GetParticipantsInfoInteractor instances to Dagger from a ConferenceRepository provider.
 * create builds the factory, and get resolves the provider and passes construction to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.conference;

import com.brinolix.opsgenie.domain.repository.ConferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParticipantsInfoInteractor_Factory implements Factory<GetParticipantsInfoInteractor> {
  private final Provider<ConferenceRepository> conferenceRepositoryProvider;

  public GetParticipantsInfoInteractor_Factory(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    this.conferenceRepositoryProvider = conferenceRepositoryProvider;
  }

  @Override
  public GetParticipantsInfoInteractor get() {
    // The provider is consulted on every call, so each get yields a distinct interactor.
    return newInstance(conferenceRepositoryProvider.get());
  }

  public static GetParticipantsInfoInteractor_Factory create(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    return new GetParticipantsInfoInteractor_Factory(conferenceRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a repository the caller already has.
   */
  public static GetParticipantsInfoInteractor newInstance(
      ConferenceRepository conferenceRepository) {
    return new GetParticipantsInfoInteractor(conferenceRepository);
  }
}
