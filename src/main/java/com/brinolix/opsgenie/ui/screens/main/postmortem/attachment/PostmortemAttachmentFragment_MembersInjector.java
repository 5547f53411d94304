package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostmortemAttachmentFragment_MembersInjector implements MembersInjector<PostmortemAttachmentFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PostmortemAttachmentFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostmortemAttachmentFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PostmortemAttachmentFragment_MembersInjector(errorEventLoggerProvider, atlassianUserTrackingProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostmortemAttachmentFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectAtlassianUserTracking(instance, atlassianUserTrackingProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(PostmortemAttachmentFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectAtlassianUserTracking(PostmortemAttachmentFragment instance,
      AtlassianUserTracking atlassianUserTracking) {
    instance.atlassianUserTracking = atlassianUserTracking;
  }

  public static void injectViewModelFactory(PostmortemAttachmentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
