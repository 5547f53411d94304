/*
 * Fills the injectable fields of a CreateIncidentActivity. The injector holds one provider per
 * field, and injectMembers pulls a value from each and writes it straight into the activity's
 * field through the static inject methods. Because the fields are assigned directly, they must
 * stay non-private for this class to compile against them. Values are fetched anew on every
 * injectMembers call.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CreateIncidentActivity_MembersInjector implements MembersInjector<CreateIncidentActivity> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CreateIncidentActivity_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<CreateIncidentActivity> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new CreateIncidentActivity_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(CreateIncidentActivity instance) {
    // Fields are set in a fixed order: error logger, view model factory, then the Android
    // injector. None of them depends on another here, and all three are set before injectMembers
    // returns.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Each static inject method can also be called on its own to set one field without going through
   * a provider.
   */
  public static void injectErrorEventLogger(CreateIncidentActivity instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(CreateIncidentActivity instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(CreateIncidentActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
