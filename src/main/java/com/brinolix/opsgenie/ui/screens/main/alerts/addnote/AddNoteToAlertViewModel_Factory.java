/*
 * Builds AddNoteToAlertViewModel from four providers: the initial state, the alert id list, the
 * add-note interactor and a GeniebarProvider. The constructor and create only store them. get()
 * resolves all four at call time and passes them to newInstance, which calls the view model
 * constructor, so every get() returns a new view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.AddNoteToAlertInteractor;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class AddNoteToAlertViewModel_Factory implements Factory<AddNoteToAlertViewModel> {
  private final Provider<AddNoteToAlertState> initialStateProvider;

  /**
   * Holds the same List of AlertIdAndTinyId type that ProvideAlertIdsFactory produces and that
   * newInstance forwards unchanged.
   */
  private final Provider<List<AlertIdAndTinyId>> alertIdsProvider;

  private final Provider<AddNoteToAlertInteractor> addNoteToAlertInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public AddNoteToAlertViewModel_Factory(Provider<AddNoteToAlertState> initialStateProvider,
      Provider<List<AlertIdAndTinyId>> alertIdsProvider,
      Provider<AddNoteToAlertInteractor> addNoteToAlertInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.alertIdsProvider = alertIdsProvider;
    this.addNoteToAlertInteractorProvider = addNoteToAlertInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public AddNoteToAlertViewModel get() {
    // Providers are resolved left to right in constructor order. All four types differ, so a
    // swapped argument fails to compile.
    return newInstance(initialStateProvider.get(), alertIdsProvider.get(), addNoteToAlertInteractorProvider.get(), geniebarProvider.get());
  }

  public static AddNoteToAlertViewModel_Factory create(
      Provider<AddNoteToAlertState> initialStateProvider,
      Provider<List<AlertIdAndTinyId>> alertIdsProvider,
      Provider<AddNoteToAlertInteractor> addNoteToAlertInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new AddNoteToAlertViewModel_Factory(initialStateProvider, alertIdsProvider, addNoteToAlertInteractorProvider, geniebarProvider);
  }

  /**
   * Lets callers that already hold the four values build the view model without providers. get()
   * uses this same path.
   */
  public static AddNoteToAlertViewModel newInstance(AddNoteToAlertState initialState,
      List<AlertIdAndTinyId> alertIds, AddNoteToAlertInteractor addNoteToAlertInteractor,
      GeniebarProvider geniebarProvider) {
    return new AddNoteToAlertViewModel(initialState, alertIds, addNoteToAlertInteractor, geniebarProvider);
  }
}
