/*
 * Fills the injectable fields of a WhoIsOnCallFragment that already exists, rather than
 * constructing it. The four providers are captured once at creation; each injectMembers call
 * fetches a fresh value from every provider and writes it through one of the static inject
 * methods, which assign the fragment's fields directly and so need those fields to be visible from
 * this package.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WhoIsOnCallFragment_MembersInjector implements MembersInjector<WhoIsOnCallFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public WhoIsOnCallFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  public static MembersInjector<WhoIsOnCallFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new WhoIsOnCallFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider, opsgenieUserTrackerProvider);
  }

  /**
   * Fields are set in a fixed order: error logger, view-model factory, Android injector, user
   * tracker; if a provider throws, the fields before it are already assigned and the rest stay
   * untouched.
   */
  @Override
  public void injectMembers(WhoIsOnCallFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectOpsgenieUserTracker(instance, opsgenieUserTrackerProvider.get());
  }

  /**
   * Each static setter takes the value itself, so a caller can set one field without holding any
   * provider.
   */
  public static void injectErrorEventLogger(WhoIsOnCallFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(WhoIsOnCallFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(WhoIsOnCallFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectOpsgenieUserTracker(WhoIsOnCallFragment instance,
      OpsgenieUserTracker opsgenieUserTracker) {
    instance.opsgenieUserTracker = opsgenieUserTracker;
  }
}
