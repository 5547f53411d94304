/*
 * Supplies GetAllVideoConferenceCallSetupsInteractor objects to Dagger. Unlike the
 * repository-backed factories, its two dependencies are other interactors, each reached through
 * its own provider. One is GetGlobalVideoConferenceCallSetupInteractor from this package; the
 * other is GetTeamVideoConferenceCallSetupInteractor from the team package. create stores both
 * providers, and get resolves them and passes them to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.conference;

import com.brinolix.opsgenie.domain.interactor.team.GetTeamVideoConferenceCallSetupInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllVideoConferenceCallSetupsInteractor_Factory implements Factory<GetAllVideoConferenceCallSetupsInteractor> {
  private final Provider<GetGlobalVideoConferenceCallSetupInteractor> getGlobalVideoConferenceCallSetupInteractorProvider;

  private final Provider<GetTeamVideoConferenceCallSetupInteractor> getTeamVideoConferenceCallSetupInteractorProvider;

  /**
   * Only stores the two providers; neither interactor is resolved until get runs.
   */
  public GetAllVideoConferenceCallSetupsInteractor_Factory(
      Provider<GetGlobalVideoConferenceCallSetupInteractor> getGlobalVideoConferenceCallSetupInteractorProvider,
      Provider<GetTeamVideoConferenceCallSetupInteractor> getTeamVideoConferenceCallSetupInteractorProvider) {
    this.getGlobalVideoConferenceCallSetupInteractorProvider = getGlobalVideoConferenceCallSetupInteractorProvider;
    this.getTeamVideoConferenceCallSetupInteractorProvider = getTeamVideoConferenceCallSetupInteractorProvider;
  }

  @Override
  public GetAllVideoConferenceCallSetupsInteractor get() {
    // The global interactor provider is resolved before the team one, matching the constructor's
    // parameter order. A new aggregate interactor is built on each call, even if the providers
    // return the same inner interactors.
    return newInstance(getGlobalVideoConferenceCallSetupInteractorProvider.get(), getTeamVideoConferenceCallSetupInteractorProvider.get());
  }

  public static GetAllVideoConferenceCallSetupsInteractor_Factory create(
      Provider<GetGlobalVideoConferenceCallSetupInteractor> getGlobalVideoConferenceCallSetupInteractorProvider,
      Provider<GetTeamVideoConferenceCallSetupInteractor> getTeamVideoConferenceCallSetupInteractorProvider) {
    return new GetAllVideoConferenceCallSetupsInteractor_Factory(getGlobalVideoConferenceCallSetupInteractorProvider, getTeamVideoConferenceCallSetupInteractorProvider);
  }

  /**
   * Takes both interactors already resolved, so the aggregate can be built without Dagger or
   * providers.
   */
  public static GetAllVideoConferenceCallSetupsInteractor newInstance(
      GetGlobalVideoConferenceCallSetupInteractor getGlobalVideoConferenceCallSetupInteractor,
      GetTeamVideoConferenceCallSetupInteractor getTeamVideoConferenceCallSetupInteractor) {
    return new GetAllVideoConferenceCallSetupsInteractor(getGlobalVideoConferenceCallSetupInteractor, getTeamVideoConferenceCallSetupInteractor);
  }
}
