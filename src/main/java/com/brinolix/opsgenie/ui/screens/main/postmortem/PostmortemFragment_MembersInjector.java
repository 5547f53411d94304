/*
 * Fills four fields of a PostmortemFragment for Dagger: user tracking, the error logger, the view
 * model factory and a dispatching Android injector. The constructor, or create, stores one
 * provider per field. injectMembers then asks each provider once and passes the value to the
 * matching static inject method, which assigns the fragment field directly. Because those static
 * methods are public, callers can also set a single field without building an injector.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostmortemFragment_MembersInjector implements MembersInjector<PostmortemFragment> {
  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  /**
   * Typed over Object, so a DispatchingAndroidInjector can look up the injector factory bound for
   * whichever class key it is asked to inject.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PostmortemFragment_MembersInjector(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<PostmortemFragment> create(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PostmortemFragment_MembersInjector(atlassianUserTrackingProvider, errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(PostmortemFragment instance) {
    // The four calls always run in this order: tracking, logger, view model factory, then Android
    // injector. Each get() runs just before its assignment, so a provider that throws leaves the
    // later fields unset.
    injectAtlassianUserTracking(instance, atlassianUserTrackingProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAtlassianUserTracking(PostmortemFragment instance,
      AtlassianUserTracking atlassianUserTracking) {
    instance.atlassianUserTracking = atlassianUserTracking;
  }

  public static void injectErrorEventLogger(PostmortemFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(PostmortemFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(PostmortemFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Writes the field directly rather than through a setter, so the fragment's androidInjector
    // field must be visible from this package.
    instance.androidInjector = androidInjector;
  }
}
