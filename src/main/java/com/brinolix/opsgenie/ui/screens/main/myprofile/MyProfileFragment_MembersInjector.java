/*
 * Sets three fields of a MyProfileFragment from Dagger providers: a runtime storage, an error
 * event logger and a view model factory. injectMembers takes one value from each provider and
 * passes it to a static setter, so code that already holds the values can call the setters
 * directly. The setters write the fields themselves, so those fields must be visible within this
 * package.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.RuntimeStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than instances, so each injectMembers call asks every provider again;
 * whether that returns a shared or a new object depends on how each binding is scoped.
 */
public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final Provider<RuntimeStorage> runtimeStorageProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MyProfileFragment_MembersInjector(Provider<RuntimeStorage> runtimeStorageProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.runtimeStorageProvider = runtimeStorageProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point for Dagger wiring; it only wraps the constructor.
   */
  public static MembersInjector<MyProfileFragment> create(
      Provider<RuntimeStorage> runtimeStorageProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MyProfileFragment_MembersInjector(runtimeStorageProvider, errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    injectRuntimeStorage(instance, runtimeStorageProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectRuntimeStorage(MyProfileFragment instance,
      RuntimeStorage runtimeStorage) {
    instance.runtimeStorage = runtimeStorage;
  }

  public static void injectErrorEventLogger(MyProfileFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(MyProfileFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
