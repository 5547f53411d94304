/*
 * Fills the UserRightManager and ErrorEventLogger fields of an
 * ActionsOfSelectedIncidentDialogFragment from two providers captured at construction.
 * injectMembers asks each provider for one value, the rights manager first, and hands it to the
 * matching static setter. The setter writes the field directly, and code that already holds a
 * value can call it alone.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.domain.manager.UserRightManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionsOfSelectedIncidentDialogFragment_MembersInjector implements MembersInjector<ActionsOfSelectedIncidentDialogFragment> {
  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public ActionsOfSelectedIncidentDialogFragment_MembersInjector(
      Provider<UserRightManager> userRightManagerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.userRightManagerProvider = userRightManagerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  public static MembersInjector<ActionsOfSelectedIncidentDialogFragment> create(
      Provider<UserRightManager> userRightManagerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new ActionsOfSelectedIncidentDialogFragment_MembersInjector(userRightManagerProvider, errorEventLoggerProvider);
  }

  @Override
  public void injectMembers(ActionsOfSelectedIncidentDialogFragment instance) {
    injectUserRightManager(instance, userRightManagerProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
  }

  public static void injectUserRightManager(ActionsOfSelectedIncidentDialogFragment instance,
      UserRightManager userRightManager) {
    // This class assigns the field directly, so the field must stay visible within this package.
    instance.userRightManager = userRightManager;
  }

  public static void injectErrorEventLogger(ActionsOfSelectedIncidentDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }
}
