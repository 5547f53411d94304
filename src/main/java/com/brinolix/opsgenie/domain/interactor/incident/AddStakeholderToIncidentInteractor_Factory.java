/*
 * Supplies AddStakeholderToIncidentInteractor objects to Dagger. create stores an
 * IncidentRepository provider, and every get() resolves that provider and passes the repository
 * through newInstance into the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddStakeholderToIncidentInteractor_Factory implements Factory<AddStakeholderToIncidentInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public AddStakeholderToIncidentInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public AddStakeholderToIncidentInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static AddStakeholderToIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new AddStakeholderToIncidentInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * The constructor receives the repository exactly as given, so a null argument is passed
   * straight through with no check here.
   */
  public static AddStakeholderToIncidentInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new AddStakeholderToIncidentInteractor(incidentRepository);
  }
}
