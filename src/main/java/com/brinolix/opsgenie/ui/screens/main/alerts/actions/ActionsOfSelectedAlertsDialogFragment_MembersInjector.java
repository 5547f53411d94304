/*
 * Injects a UserRightManager and an ErrorEventLogger into fields of an
 * ActionsOfSelectedAlertsDialogFragment that already exists, taking each from its provider at
 * injection time. The static inject methods assign the fields directly, so those fields must be
 * visible in this package. Either method can also be called alone with any value.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.domain.manager.UserRightManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionsOfSelectedAlertsDialogFragment_MembersInjector implements MembersInjector<ActionsOfSelectedAlertsDialogFragment> {
  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public ActionsOfSelectedAlertsDialogFragment_MembersInjector(
      Provider<UserRightManager> userRightManagerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.userRightManagerProvider = userRightManagerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  public static MembersInjector<ActionsOfSelectedAlertsDialogFragment> create(
      Provider<UserRightManager> userRightManagerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new ActionsOfSelectedAlertsDialogFragment_MembersInjector(userRightManagerProvider, errorEventLoggerProvider);
  }

  @Override
  public void injectMembers(ActionsOfSelectedAlertsDialogFragment instance) {
    // Each injection asks both providers again, so whether the fragment gets a shared or a fresh
    // object depends on those providers; user rights are set before the logger.
    injectUserRightManager(instance, userRightManagerProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
  }

  public static void injectUserRightManager(ActionsOfSelectedAlertsDialogFragment instance,
      UserRightManager userRightManager) {
    instance.userRightManager = userRightManager;
  }

  public static void injectErrorEventLogger(ActionsOfSelectedAlertsDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }
}
