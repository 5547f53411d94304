/*
 * Produces EditIncidentStatusEntryInteractor instances for Dagger from a single IncidentRepository
 * provider, which is resolved inside get() and handed to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incidentstatus;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditIncidentStatusEntryInteractor_Factory implements Factory<EditIncidentStatusEntryInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public EditIncidentStatusEntryInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public EditIncidentStatusEntryInteractor get() {
    // Because resolution happens here, an exception from the provider reaches whoever calls get(),
    // not whoever built the factory.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static EditIncidentStatusEntryInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new EditIncidentStatusEntryInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Plain constructor call with a repository the caller already holds. No provider is involved.
   */
  public static EditIncidentStatusEntryInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new EditIncidentStatusEntryInteractor(incidentRepository);
  }
}
