/*
 * Sets the two injected fields of SelectIncidentTemplateDialogFragment: the
 * SavedStateViewModelFactory and the IncidentsAnalyticsTracker. injectMembers reads each provider
 * and assigns the values through the static inject methods. This runs when the fragment calls
 * AndroidSupportInjection.inject in onAttach. Both fields are therefore set before onViewCreated
 * uses them.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectIncidentTemplateDialogFragment_MembersInjector implements MembersInjector<SelectIncidentTemplateDialogFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider;

  public SelectIncidentTemplateDialogFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.incidentsAnalyticsTrackerProvider = incidentsAnalyticsTrackerProvider;
  }

  public static MembersInjector<SelectIncidentTemplateDialogFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider) {
    return new SelectIncidentTemplateDialogFragment_MembersInjector(viewModelFactoryProvider, incidentsAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SelectIncidentTemplateDialogFragment instance) {
    // The factory must be in place before the viewModels delegate first creates the shared
    // IncidentsViewModel in onViewCreated, because the delegate reads this field only at that
    // point.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIncidentsAnalyticsTracker(instance, incidentsAnalyticsTrackerProvider.get());
  }

  public static void injectViewModelFactory(SelectIncidentTemplateDialogFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIncidentsAnalyticsTracker(SelectIncidentTemplateDialogFragment instance,
      IncidentsAnalyticsTracker incidentsAnalyticsTracker) {
    instance.incidentsAnalyticsTracker = incidentsAnalyticsTracker;
  }
}
