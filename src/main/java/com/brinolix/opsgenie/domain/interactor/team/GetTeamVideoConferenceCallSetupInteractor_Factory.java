/*
 * Supplies GetTeamVideoConferenceCallSetupInteractor objects by taking a TeamRepository from a
 * provider and passing it to the interactor's constructor, one new interactor per request.
 */
package com.brinolix.opsgenie.domain.interactor.team;

import com.brinolix.opsgenie.domain.repository.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTeamVideoConferenceCallSetupInteractor_Factory implements Factory<GetTeamVideoConferenceCallSetupInteractor> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  public GetTeamVideoConferenceCallSetupInteractor_Factory(
      Provider<TeamRepository> teamRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  /**
   * Calls the provider each time instead of holding a repository, so the provider's binding
   * decides whether interactors share one.
   */
  @Override
  public GetTeamVideoConferenceCallSetupInteractor get() {
    return newInstance(teamRepositoryProvider.get());
  }

  public static GetTeamVideoConferenceCallSetupInteractor_Factory create(
      Provider<TeamRepository> teamRepositoryProvider) {
    return new GetTeamVideoConferenceCallSetupInteractor_Factory(teamRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a resolved repository; get() delegates here, so
   * constructor changes belong in this method.
   */
  public static GetTeamVideoConferenceCallSetupInteractor newInstance(
      TeamRepository teamRepository) {
    return new GetTeamVideoConferenceCallSetupInteractor(teamRepository);
  }
}
