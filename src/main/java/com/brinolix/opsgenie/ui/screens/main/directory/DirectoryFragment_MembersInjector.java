/*
 * Fills four fields on a DirectoryFragment: the resource provider, error event logger, saved-state
 * view model factory and directory analytics tracker. injectMembers takes one value from each
 * provider and passes it to a matching static setter, which writes straight into the fragment's
 * field. Because the setters assign the fields directly, those fields must be accessible from this
 * package. The fragment should be injected before it reads any of these fields.
 */
package com.brinolix.opsgenie.ui.screens.main.directory;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DirectoryAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoryFragment_MembersInjector implements MembersInjector<DirectoryFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<DirectoryAnalyticsTracker> directoryAnalyticsTrackerProvider;

  public DirectoryFragment_MembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DirectoryAnalyticsTracker> directoryAnalyticsTrackerProvider) {
    this.resourceProvider = resourceProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.directoryAnalyticsTrackerProvider = directoryAnalyticsTrackerProvider;
  }

  public static MembersInjector<DirectoryFragment> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DirectoryAnalyticsTracker> directoryAnalyticsTrackerProvider) {
    return new DirectoryFragment_MembersInjector(resourceProvider, errorEventLoggerProvider, viewModelFactoryProvider, directoryAnalyticsTrackerProvider);
  }

  /**
   * Fields are written in a fixed order, each with a value taken from its provider at this moment.
   * If one provider throws, the fields before it are already set and the later ones are not.
   */
  @Override
  public void injectMembers(DirectoryFragment instance) {
    injectResourceProvider(instance, resourceProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDirectoryAnalyticsTracker(instance, directoryAnalyticsTrackerProvider.get());
  }

  /**
   * Each static setter can be used on its own to set one field and leave the other three
   * unchanged.
   */
  public static void injectResourceProvider(DirectoryFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectErrorEventLogger(DirectoryFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(DirectoryFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDirectoryAnalyticsTracker(DirectoryFragment instance,
      DirectoryAnalyticsTracker directoryAnalyticsTracker) {
    instance.directoryAnalyticsTracker = directoryAnalyticsTracker;
  }
}
