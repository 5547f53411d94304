/*
 * Fills the four injected fields of an IncidentRespondersFragment: the error event logger, the
 * view model factory, the user right manager and the Android injector. The constructor only keeps
 * the providers, and nothing is resolved until injectMembers runs. That method asks each provider
 * for one value and writes it straight into the matching fragment field. Because the static
 * setters assign the fields directly from this package, those fields on the fragment cannot be
 * private. Calling injectMembers twice on one fragment overwrites all four fields with what the
 * providers return the second time.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.manager.UserRightManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IncidentRespondersFragment_MembersInjector implements MembersInjector<IncidentRespondersFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Keeps the providers unread, so building this injector does not create any dependency.
   */
  public IncidentRespondersFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<IncidentRespondersFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new IncidentRespondersFragment_MembersInjector(
        errorEventLoggerProvider, viewModelFactoryProvider, userRightManagerProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(IncidentRespondersFragment instance) {
    // Fields are set in this fixed order, with one provider call each. If a provider throws, the
    // fields already set stay set and the rest keep their old values.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserRightManager(instance, userRightManagerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Each static setter can also be used alone, for example in a test, with a ready value; a null
   * argument is stored as is.
   */
  public static void injectErrorEventLogger(IncidentRespondersFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(IncidentRespondersFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserRightManager(IncidentRespondersFragment instance,
      UserRightManager userRightManager) {
    instance.userRightManager = userRightManager;
  }

  public static void injectAndroidInjector(IncidentRespondersFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
