/*
 * Fills the three injected fields of an OverrideActivity: an error event logger, a saved-state
 * view-model factory and a DispatchingAndroidInjector. injectMembers resolves each provider once
 * per call and assigns the results through the static setters, which write the fields directly, so
 * those fields must stay visible to this package.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OverrideActivity_MembersInjector implements MembersInjector<OverrideActivity> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public OverrideActivity_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<OverrideActivity> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new OverrideActivity_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  /**
   * Fields are assigned in this order: logger, view-model factory, dispatching injector. If a
   * provider throws, the fields after it stay unset. A second call replaces all three fields with
   * freshly resolved values.
   */
  @Override
  public void injectMembers(OverrideActivity instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectErrorEventLogger(OverrideActivity instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(OverrideActivity instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * A DispatchingAndroidInjector finds an injector factory by the target's class in Dagger's
   * Android map. That is the same map the override fragment modules add their factories to.
   */
  public static void injectAndroidInjector(OverrideActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
