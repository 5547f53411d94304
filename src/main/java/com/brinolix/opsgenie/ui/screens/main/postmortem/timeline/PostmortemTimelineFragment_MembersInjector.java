/*
 * Fills the four injected dependencies of PostmortemTimelineFragment: user tracking, the error
 * event logger, the view model factory and a DispatchingAndroidInjector. The instance keeps one
 * Provider per dependency. injectMembers resolves each provider and passes the value to a static
 * setter that assigns the fragment field directly. The dispatching injector is the dagger.android
 * type that routes injection requests by class to registered injector factories, such as the one
 * this package binds for SelectTimelineFilterOptionsFragment.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostmortemTimelineFragment_MembersInjector implements MembersInjector<PostmortemTimelineFragment> {
  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Typed on Object so it can dispatch for any class in the map it was built from. dagger.android
   * fails with an exception when asked to inject a class that has no factory in that map.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PostmortemTimelineFragment_MembersInjector(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<PostmortemTimelineFragment> create(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PostmortemTimelineFragment_MembersInjector(atlassianUserTrackingProvider, errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(PostmortemTimelineFragment instance) {
    injectAtlassianUserTracking(instance, atlassianUserTrackingProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAtlassianUserTracking(PostmortemTimelineFragment instance,
      AtlassianUserTracking atlassianUserTracking) {
    instance.atlassianUserTracking = atlassianUserTracking;
  }

  public static void injectErrorEventLogger(PostmortemTimelineFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(PostmortemTimelineFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(PostmortemTimelineFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The direct field write requires the fragment's androidInjector field to be visible in this
    // package, so it cannot be private. No null check is made.
    instance.androidInjector = androidInjector;
  }
}
