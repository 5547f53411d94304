/*
 * Fills the four injected fields of DashboardEditSavedSearchesDialogFragment: user tracking, an
 * error logger, the saved-search type and a view-model factory. injectMembers resolves each
 * provider once and assigns the value through the matching static inject method. Those methods
 * write straight into the fragment's fields, so the fields must stay visible from this package.
 * The static methods also let a caller set one field without resolving the other providers.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.model.SavedSearchType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardEditSavedSearchesDialogFragment_MembersInjector implements MembersInjector<DashboardEditSavedSearchesDialogFragment> {
  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedSearchType> savedSearchTypeProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DashboardEditSavedSearchesDialogFragment_MembersInjector(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedSearchType> savedSearchTypeProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.savedSearchTypeProvider = savedSearchTypeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DashboardEditSavedSearchesDialogFragment> create(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedSearchType> savedSearchTypeProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DashboardEditSavedSearchesDialogFragment_MembersInjector(atlassianUserTrackingProvider, errorEventLoggerProvider, savedSearchTypeProvider, viewModelFactoryProvider);
  }

  /**
   * Providers are read at call time, so the fragment receives whatever each provider returns then:
   * a scoped provider gives a shared instance, an unscoped one a fresh one.
   */
  @Override
  public void injectMembers(DashboardEditSavedSearchesDialogFragment instance) {
    // Fields are assigned one after another; if a provider throws, the fields after it in this
    // sequence stay unset.
    injectAtlassianUserTracking(instance, atlassianUserTrackingProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectSavedSearchType(instance, savedSearchTypeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so the value is stored exactly as passed.
   */
  public static void injectAtlassianUserTracking(DashboardEditSavedSearchesDialogFragment instance,
      AtlassianUserTracking atlassianUserTracking) {
    instance.atlassianUserTracking = atlassianUserTracking;
  }

  public static void injectErrorEventLogger(DashboardEditSavedSearchesDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  /**
   * Assigns the saved-search type to the fragment; like the other inject methods, it overwrites
   * any value already in the field.
   */
  public static void injectSavedSearchType(DashboardEditSavedSearchesDialogFragment instance,
      SavedSearchType savedSearchType) {
    instance.savedSearchType = savedSearchType;
  }

  public static void injectViewModelFactory(DashboardEditSavedSearchesDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
