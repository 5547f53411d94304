/*
 * Builds AddTagsViewModel instances from four providers: the tags type, an alert interactor, an
 * incident interactor and a GeniebarProvider. get() asks each provider once, in constructor order,
 * and passes the results to newInstance, which calls the constructor; create only wraps the
 * providers. Every get() call asks the providers again, so each view model receives what they
 * return at that moment, not values fixed when the factory was made.
 */
package com.brinolix.opsgenie.ui.common.view.addtags;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.AddTagsToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddTagToIncidentInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTagsViewModel_Factory implements Factory<AddTagsViewModel> {
  private final Provider<AddTagsViewModel.AddTagsType> addTagsTypeProvider;

  private final Provider<AddTagsToAlertInteractor> addTagsToAlertInteractorProvider;

  private final Provider<AddTagToIncidentInteractor> addTagToIncidentInteractorProvider;

  /**
   * Despite its name, this field holds a Provider of GeniebarProvider, not a GeniebarProvider.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  public AddTagsViewModel_Factory(Provider<AddTagsViewModel.AddTagsType> addTagsTypeProvider,
      Provider<AddTagsToAlertInteractor> addTagsToAlertInteractorProvider,
      Provider<AddTagToIncidentInteractor> addTagToIncidentInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.addTagsTypeProvider = addTagsTypeProvider;
    this.addTagsToAlertInteractorProvider = addTagsToAlertInteractorProvider;
    this.addTagToIncidentInteractorProvider = addTagToIncidentInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public AddTagsViewModel get() {
    // The argument order must match the constructor: the type, the alert interactor, the incident
    // interactor, then the GeniebarProvider. If any get() throws, no view model is built.
    return newInstance(addTagsTypeProvider.get(), addTagsToAlertInteractorProvider.get(), addTagToIncidentInteractorProvider.get(), geniebarProvider.get());
  }

  public static AddTagsViewModel_Factory create(
      Provider<AddTagsViewModel.AddTagsType> addTagsTypeProvider,
      Provider<AddTagsToAlertInteractor> addTagsToAlertInteractorProvider,
      Provider<AddTagToIncidentInteractor> addTagToIncidentInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new AddTagsViewModel_Factory(addTagsTypeProvider, addTagsToAlertInteractorProvider, addTagToIncidentInteractorProvider, geniebarProvider);
  }

  /**
   * This is static, so a caller that already holds all four values can build the view model
   * without the providers.
   */
  public static AddTagsViewModel newInstance(AddTagsViewModel.AddTagsType addTagsType,
      AddTagsToAlertInteractor addTagsToAlertInteractor,
      AddTagToIncidentInteractor addTagToIncidentInteractor, GeniebarProvider geniebarProvider) {
    return new AddTagsViewModel(addTagsType, addTagsToAlertInteractor, addTagToIncidentInteractor, geniebarProvider);
  }
}
