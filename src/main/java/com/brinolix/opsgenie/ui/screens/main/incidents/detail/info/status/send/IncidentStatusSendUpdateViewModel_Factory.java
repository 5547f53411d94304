/*
 * Builds the status update sender's view model from six inputs: incident id, list of service
 * names, the update entry, a GeniebarProvider, the interactor that edits a status entry and the
 * interactor that sends a status page update. Unlike the other view model factories here, it takes
 * no initial state. get() resolves each provider and passes the values to newInstance, which calls
 * the view model constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.SendIncidentStatusPageUpdateInteractor;
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class IncidentStatusSendUpdateViewModel_Factory implements Factory<IncidentStatusSendUpdateViewModel> {
  private final Provider<String> incidentIdProvider;

  private final Provider<List<String>> listOfServiceNamesProvider;

  /**
   * Its value may be null, because the matching companion factory returns the entry without a null
   * check.
   */
  private final Provider<IncidentStatusPageUpdateEntry> entryProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider;

  private final Provider<SendIncidentStatusPageUpdateInteractor> sendIncidentStatusPageUpdateInteractorProvider;

  /**
   * Stores the six providers without calling them. Nothing is resolved until get() runs.
   */
  public IncidentStatusSendUpdateViewModel_Factory(Provider<String> incidentIdProvider,
      Provider<List<String>> listOfServiceNamesProvider,
      Provider<IncidentStatusPageUpdateEntry> entryProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider,
      Provider<SendIncidentStatusPageUpdateInteractor> sendIncidentStatusPageUpdateInteractorProvider) {
    this.incidentIdProvider = incidentIdProvider;
    this.listOfServiceNamesProvider = listOfServiceNamesProvider;
    this.entryProvider = entryProvider;
    this.geniebarProvider = geniebarProvider;
    this.editIncidentStatusEntryInteractorProvider = editIncidentStatusEntryInteractorProvider;
    this.sendIncidentStatusPageUpdateInteractorProvider = sendIncidentStatusPageUpdateInteractorProvider;
  }

  @Override
  public IncidentStatusSendUpdateViewModel get() {
    // Calls the providers left to right and builds a new view model on every call. The argument
    // order matches newInstance: the id and the service names first, and the two interactors last.
    return newInstance(incidentIdProvider.get(), listOfServiceNamesProvider.get(), entryProvider.get(), geniebarProvider.get(), editIncidentStatusEntryInteractorProvider.get(), sendIncidentStatusPageUpdateInteractorProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these six providers.
   */
  public static IncidentStatusSendUpdateViewModel_Factory create(
      Provider<String> incidentIdProvider, Provider<List<String>> listOfServiceNamesProvider,
      Provider<IncidentStatusPageUpdateEntry> entryProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider,
      Provider<SendIncidentStatusPageUpdateInteractor> sendIncidentStatusPageUpdateInteractorProvider) {
    return new IncidentStatusSendUpdateViewModel_Factory(incidentIdProvider, listOfServiceNamesProvider, entryProvider, geniebarProvider, editIncidentStatusEntryInteractorProvider, sendIncidentStatusPageUpdateInteractorProvider);
  }

  /**
   * Takes values that are already resolved instead of providers. It adds no checks and forwards
   * them in the same order to the view model constructor, so a null entry goes straight through.
   */
  public static IncidentStatusSendUpdateViewModel newInstance(String incidentId,
      List<String> listOfServiceNames, IncidentStatusPageUpdateEntry entry,
      GeniebarProvider geniebarProvider,
      EditIncidentStatusEntryInteractor editIncidentStatusEntryInteractor,
      SendIncidentStatusPageUpdateInteractor sendIncidentStatusPageUpdateInteractor) {
    return new IncidentStatusSendUpdateViewModel(incidentId, listOfServiceNames, entry, geniebarProvider, editIncidentStatusEntryInteractor, sendIncidentStatusPageUpdateInteractor);
  }
}
