/*
 * Fills the two injectable fields of a ContactMethodsFragment that already exists; it does not
 * construct the fragment. injectMembers asks each stored provider for a value at call time and
 * hands it to a static setter that assigns the field directly, which requires those fields to be
 * visible within this package. Each static setter can also be called on its own to set just one
 * field.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactMethodsFragment_MembersInjector implements MembersInjector<ContactMethodsFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ContactMethodsFragment_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactMethodsFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ContactMethodsFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactMethodsFragment instance) {
    // The error logger is set before the view model factory. Each provider is read once per
    // injectMembers call, so injecting the same fragment twice replaces both fields with fresh
    // provider results.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(ContactMethodsFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(ContactMethodsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
