package com.brinolix.opsgenie.ui.screens.main.postmortem.detail;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostmortemDetailInfoFragment_MembersInjector implements MembersInjector<PostmortemDetailInfoFragment> {
  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PostmortemDetailInfoFragment_MembersInjector(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<LocalUserProvider> localUserProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.localUserProvider = localUserProvider;
    this.resourceProvider = resourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostmortemDetailInfoFragment> create(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<LocalUserProvider> localUserProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PostmortemDetailInfoFragment_MembersInjector(atlassianUserTrackingProvider, errorEventLoggerProvider, localUserProvider, resourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostmortemDetailInfoFragment instance) {
    injectAtlassianUserTracking(instance, atlassianUserTrackingProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectLocalUserProvider(instance, localUserProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAtlassianUserTracking(PostmortemDetailInfoFragment instance,
      AtlassianUserTracking atlassianUserTracking) {
    instance.atlassianUserTracking = atlassianUserTracking;
  }

  public static void injectErrorEventLogger(PostmortemDetailInfoFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectLocalUserProvider(PostmortemDetailInfoFragment instance,
      LocalUserProvider localUserProvider) {
    instance.localUserProvider = localUserProvider;
  }

  public static void injectResourceProvider(PostmortemDetailInfoFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectViewModelFactory(PostmortemDetailInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
