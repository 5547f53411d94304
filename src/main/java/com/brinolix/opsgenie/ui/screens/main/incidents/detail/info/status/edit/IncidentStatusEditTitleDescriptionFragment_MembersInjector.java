/*
 * Sets the ViewModelFactory field of an IncidentStatusEditTitleDescriptionFragment. Each
 * injectMembers call takes one factory from the stored provider and writes it through the static
 * injectViewModelFactory.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentStatusEditTitleDescriptionFragment_MembersInjector implements MembersInjector<IncidentStatusEditTitleDescriptionFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public IncidentStatusEditTitleDescriptionFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IncidentStatusEditTitleDescriptionFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new IncidentStatusEditTitleDescriptionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IncidentStatusEditTitleDescriptionFragment instance) {
    // A new provider lookup happens per injection. The fragment gets whatever factory the provider
    // yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(IncidentStatusEditTitleDescriptionFragment instance,
      ViewModelFactory viewModelFactory) {
    // The field is assigned directly from this class, so the fragment must keep it accessible at
    // package level.
    instance.viewModelFactory = viewModelFactory;
  }
}
