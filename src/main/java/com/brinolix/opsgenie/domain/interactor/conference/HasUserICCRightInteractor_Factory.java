/*
 * Creates HasUserICCRightInteractor objects for Dagger from a ConferenceRepository provider.
 * create wraps the provider, and get resolves it and passes the result to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.conference;

import com.brinolix.opsgenie.domain.repository.ConferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasUserICCRightInteractor_Factory implements Factory<HasUserICCRightInteractor> {
  private final Provider<ConferenceRepository> conferenceRepositoryProvider;

  public HasUserICCRightInteractor_Factory(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    this.conferenceRepositoryProvider = conferenceRepositoryProvider;
  }

  @Override
  public HasUserICCRightInteractor get() {
    // The provider is asked again on each call, and a separate interactor is returned every time.
    return newInstance(conferenceRepositoryProvider.get());
  }

  public static HasUserICCRightInteractor_Factory create(
      Provider<ConferenceRepository> conferenceRepositoryProvider) {
    return new HasUserICCRightInteractor_Factory(conferenceRepositoryProvider);
  }

  /**
   * Builds the interactor from a repository the caller supplies.
   */
  public static HasUserICCRightInteractor newInstance(ConferenceRepository conferenceRepository) {
    return new HasUserICCRightInteractor(conferenceRepository);
  }
}
