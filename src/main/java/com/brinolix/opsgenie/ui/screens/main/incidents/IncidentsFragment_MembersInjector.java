/*
 * Fills six injected fields of an IncidentsFragment from Dagger providers. The constructor, or the
 * static create method, stores one Provider per dependency. injectMembers then calls get on each
 * provider and passes the value to a static setter that assigns the matching field on the
 * fragment. Each setter writes the field directly, so those fields must be accessible from this
 * package. The setters can also be called one at a time to set a single field.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IncidentsFragment_MembersInjector implements MembersInjector<IncidentsFragment> {
  /**
   * Each provider is kept unresolved and is only asked for a value inside injectMembers. Whether
   * repeated injections receive a new object or a shared one depends on how that binding is
   * scoped, not on this class.
   */
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider;

  public IncidentsFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.resourceProvider = resourceProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.incidentsAnalyticsTrackerProvider = incidentsAnalyticsTrackerProvider;
  }

  /**
   * Static equivalent of the constructor. The six providers all have different types, so passing
   * them in the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<IncidentsFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider) {
    return new IncidentsFragment_MembersInjector(errorEventLoggerProvider, resourceProvider, userRightManagerProvider, viewModelFactoryProvider, androidInjectorProvider, incidentsAnalyticsTrackerProvider);
  }

  /**
   * Resolves and assigns the fields in a fixed order, with one get per provider on each call.
   * Injecting the same fragment twice overwrites every field with values from the second round. If
   * a provider throws, the sequence stops and the later fields keep their previous values.
   */
  @Override
  public void injectMembers(IncidentsFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectUserRightManager(instance, userRightManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectIncidentsAnalyticsTracker(instance, incidentsAnalyticsTrackerProvider.get());
  }

  /**
   * Each setter assigns without any check, so passing null leaves that field null on the fragment.
   */
  public static void injectErrorEventLogger(IncidentsFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectResourceProvider(IncidentsFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUserRightManager(IncidentsFragment instance,
      UserRightManager userRightManager) {
    instance.userRightManager = userRightManager;
  }

  public static void injectViewModelFactory(IncidentsFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(IncidentsFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectIncidentsAnalyticsTracker(IncidentsFragment instance,
      IncidentsAnalyticsTracker incidentsAnalyticsTracker) {
    instance.incidentsAnalyticsTracker = incidentsAnalyticsTracker;
  }
}
