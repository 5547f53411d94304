/*
 * Sets three fields of an OverrideStartEndDatesFragment: the error logger, the local user source
 * and the view-model factory. Each comes from a provider held since construction. injectMembers
 * draws one value from each provider and assigns it through the matching static setter, and each
 * setter can also be called alone to set just that field.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.startenddate;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverrideStartEndDatesFragment_MembersInjector implements MembersInjector<OverrideStartEndDatesFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  /**
   * This field is the Provider wrapper, not the user source itself; the LocalUserProvider it
   * yields is what lands in the fragment's field of the same name.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public OverrideStartEndDatesFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.localUserProvider = localUserProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OverrideStartEndDatesFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new OverrideStartEndDatesFragment_MembersInjector(errorEventLoggerProvider, localUserProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OverrideStartEndDatesFragment instance) {
    // Values are fetched and assigned one after another, logger, user source, then factory; if a
    // provider's get throws, the fields before it are already set and the later ones stay
    // untouched.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectLocalUserProvider(instance, localUserProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(OverrideStartEndDatesFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectLocalUserProvider(OverrideStartEndDatesFragment instance,
      LocalUserProvider localUserProvider) {
    instance.localUserProvider = localUserProvider;
  }

  public static void injectViewModelFactory(OverrideStartEndDatesFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
