/*
 * Fills the three injected dependencies of PostmortemSummaryFragment: user tracking, the error
 * event logger and the view model factory. The instance keeps one Provider for each dependency.
 * injectMembers asks each provider for a value and hands it to a static setter that writes
 * straight into the fragment's field. The setters are public and static, so a caller that already
 * holds a value can set one field without any provider.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostmortemSummaryFragment_MembersInjector implements MembersInjector<PostmortemSummaryFragment> {
  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PostmortemSummaryFragment_MembersInjector(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostmortemSummaryFragment> create(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PostmortemSummaryFragment_MembersInjector(atlassianUserTrackingProvider, errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostmortemSummaryFragment instance) {
    injectAtlassianUserTracking(instance, atlassianUserTrackingProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAtlassianUserTracking(PostmortemSummaryFragment instance,
      AtlassianUserTracking atlassianUserTracking) {
    // The direct assignment needs the fragment field to be visible in this package, so it cannot
    // be private. No null check is made, so a null value is stored as it is.
    instance.atlassianUserTracking = atlassianUserTracking;
  }

  public static void injectErrorEventLogger(PostmortemSummaryFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(PostmortemSummaryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
