/*
 * Fills the two injected fields of an IncidentAddEditExtraPropertyFragment, an error logger and a
 * view-model factory, each from a Provider the injector holds from construction. injectMembers
 * takes one value from each provider and writes it through a static setter, and each setter can
 * also be called on its own. Unlike the extra-properties list fragment, this fragment has no
 * dispatching Android injector field to set.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentAddEditExtraPropertyFragment_MembersInjector implements MembersInjector<IncidentAddEditExtraPropertyFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public IncidentAddEditExtraPropertyFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IncidentAddEditExtraPropertyFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new IncidentAddEditExtraPropertyFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IncidentAddEditExtraPropertyFragment instance) {
    // The two calls can run in either order, because each writes a separate field.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(IncidentAddEditExtraPropertyFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(IncidentAddEditExtraPropertyFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
