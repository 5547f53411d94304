/*
 * Fills three fields of a QuietHoursFragment: the error logger, the view model factory and a
 * DispatchingAndroidInjector. injectMembers reads one value from each Provider and assigns them in
 * turn through the static inject methods. Those methods write the fragment's fields directly, so
 * the fields must be visible from this package.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuietHoursFragment_MembersInjector implements MembersInjector<QuietHoursFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * A DispatchingAndroidInjector looks up an AndroidInjector.Factory by the class of the object
   * being injected, from a map such as the one
   * QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease adds to.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public QuietHoursFragment_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<QuietHoursFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new QuietHoursFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(QuietHoursFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The three assignments do not depend on each other. A Provider that throws leaves the earlier
    // fields set and the later ones unset.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectErrorEventLogger(QuietHoursFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(QuietHoursFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(QuietHoursFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
