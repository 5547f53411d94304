/*
 * Dagger members injector that fills five fields of an already constructed DashboardFragment: the
 * error event logger, resource provider, view model factory, user tracker and dispatching Android
 * injector. injectMembers takes one value from each stored provider and hands it to the matching
 * static inject method, which writes the fragment field directly. Because those writes reach the
 * fields from this package, the fields must not be private. The static methods can also be called
 * alone to set or replace a single field.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DashboardFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.resourceProvider = resourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * create only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public static MembersInjector<DashboardFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DashboardFragment_MembersInjector(errorEventLoggerProvider, resourceProvider, viewModelFactoryProvider, opsgenieUserTrackerProvider, androidInjectorProvider);
  }

  /**
   * Fields are set in a fixed order, logger first and Android injector last, and each provider is
   * asked once per call; calling this again on the same fragment replaces all five fields with
   * whatever the providers return then.
   */
  @Override
  public void injectMembers(DashboardFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOpsgenieUserTracker(instance, opsgenieUserTrackerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectErrorEventLogger(DashboardFragment instance,
      ErrorEventLogger errorEventLogger) {
    // Each inject method is a bare assignment with no null check, so a null from a provider ends
    // up in the fragment unchanged.
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectResourceProvider(DashboardFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectViewModelFactory(DashboardFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOpsgenieUserTracker(DashboardFragment instance,
      OpsgenieUserTracker opsgenieUserTracker) {
    instance.opsgenieUserTracker = opsgenieUserTracker;
  }

  public static void injectAndroidInjector(DashboardFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
