/*
 * Builds DefaultAlertActionsController instances for Dagger from sixteen providers: the local user
 * source, the error logger, and fourteen interactors covering alert actions, escalation lists and
 * automation. The constructor or create stores the providers. Each get call then resolves all of
 * them and passes the results to newInstance, which calls the controller's constructor. Nothing is
 * cached here, so each get returns a new controller.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.domain.interactor.alert.AckAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AddResponderToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AssignAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.CloseAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.DeleteAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.EscalateToNextInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.ExecuteAlertCustomActionInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.SnoozeAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.TakeOwnershipOfAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.UnAckAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertPriorityInteractor;
import com.brinolix.opsgenie.domain.interactor.automation.ExecuteAutomationActionInteractor;
import com.brinolix.opsgenie.domain.interactor.automation.GetAutomationActionInteractor;
import com.brinolix.opsgenie.domain.interactor.escalation.GetEscalationListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, get is how the graph obtains a controller; the static create and
 * newInstance let other code build one without holding this object.
 */
public final class DefaultAlertActionsController_Factory implements Factory<DefaultAlertActionsController> {
  /**
   * Holds a provider of LocalUserProvider, not a user; each get resolves it to one
   * LocalUserProvider for the controller being built.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  /**
   * Like every provider field here, it is resolved once for each controller built, never at
   * construction.
   */
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  /**
   * This starts the fourteen interactor provider fields, from acknowledging through custom action
   * execution, each feeding one constructor argument of the same type.
   */
  private final Provider<AckAlertInteractor> ackAlertInteractorProvider;

  private final Provider<UnAckAlertInteractor> unAckAlertInteractorProvider;

  private final Provider<CloseAlertInteractor> closeAlertInteractorProvider;

  private final Provider<SnoozeAlertInteractor> snoozeAlertInteractorProvider;

  private final Provider<AssignAlertInteractor> assignAlertInteractorProvider;

  private final Provider<DeleteAlertInteractor> deleteAlertInteractorProvider;

  private final Provider<EscalateToNextInteractor> escalateToNextInteractorProvider;

  /**
   * The field name drops the Get prefix of its type, GetEscalationListInteractor, and the same
   * name is kept for the matching parameters of the constructor, create and newInstance.
   */
  private final Provider<GetEscalationListInteractor> escalationListInteractorProvider;

  /**
   * The field name drops the Take prefix of its type, TakeOwnershipOfAlertInteractor, and the same
   * name is kept for the matching parameters elsewhere in this class.
   */
  private final Provider<TakeOwnershipOfAlertInteractor> ownershipOfAlertInteractorProvider;

  private final Provider<AddResponderToAlertInteractor> addResponderToAlertInteractorProvider;

  private final Provider<UpdateAlertPriorityInteractor> updateAlertPriorityInteractorProvider;

  private final Provider<GetAutomationActionInteractor> getAutomationActionInteractorProvider;

  private final Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider;

  /**
   * This is the last of the sixteen arguments, so it is resolved and passed last.
   */
  private final Provider<ExecuteAlertCustomActionInteractor> executeAlertCustomActionInteractorProvider;

  /**
   * Only stores the providers and calls none of them. A null provider therefore fails later, with
   * a NullPointerException when get dereferences it, not here.
   */
  public DefaultAlertActionsController_Factory(Provider<LocalUserProvider> localUserProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AckAlertInteractor> ackAlertInteractorProvider,
      Provider<UnAckAlertInteractor> unAckAlertInteractorProvider,
      Provider<CloseAlertInteractor> closeAlertInteractorProvider,
      Provider<SnoozeAlertInteractor> snoozeAlertInteractorProvider,
      Provider<AssignAlertInteractor> assignAlertInteractorProvider,
      Provider<DeleteAlertInteractor> deleteAlertInteractorProvider,
      Provider<EscalateToNextInteractor> escalateToNextInteractorProvider,
      Provider<GetEscalationListInteractor> escalationListInteractorProvider,
      Provider<TakeOwnershipOfAlertInteractor> ownershipOfAlertInteractorProvider,
      Provider<AddResponderToAlertInteractor> addResponderToAlertInteractorProvider,
      Provider<UpdateAlertPriorityInteractor> updateAlertPriorityInteractorProvider,
      Provider<GetAutomationActionInteractor> getAutomationActionInteractorProvider,
      Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider,
      Provider<ExecuteAlertCustomActionInteractor> executeAlertCustomActionInteractorProvider) {
    this.localUserProvider = localUserProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.ackAlertInteractorProvider = ackAlertInteractorProvider;
    this.unAckAlertInteractorProvider = unAckAlertInteractorProvider;
    this.closeAlertInteractorProvider = closeAlertInteractorProvider;
    this.snoozeAlertInteractorProvider = snoozeAlertInteractorProvider;
    this.assignAlertInteractorProvider = assignAlertInteractorProvider;
    this.deleteAlertInteractorProvider = deleteAlertInteractorProvider;
    this.escalateToNextInteractorProvider = escalateToNextInteractorProvider;
    this.escalationListInteractorProvider = escalationListInteractorProvider;
    this.ownershipOfAlertInteractorProvider = ownershipOfAlertInteractorProvider;
    this.addResponderToAlertInteractorProvider = addResponderToAlertInteractorProvider;
    this.updateAlertPriorityInteractorProvider = updateAlertPriorityInteractorProvider;
    this.getAutomationActionInteractorProvider = getAutomationActionInteractorProvider;
    this.executeAutomationActionInteractorProvider = executeAutomationActionInteractorProvider;
    this.executeAlertCustomActionInteractorProvider = executeAlertCustomActionInteractorProvider;
  }

  @Override
  public DefaultAlertActionsController get() {
    // Java evaluates the arguments left to right, so the providers are resolved from the local
    // user source through the custom action interactor. If one provider throws, those after it are
    // not called and no controller is created.
    return newInstance(localUserProvider.get(), errorEventLoggerProvider.get(), ackAlertInteractorProvider.get(), unAckAlertInteractorProvider.get(), closeAlertInteractorProvider.get(), snoozeAlertInteractorProvider.get(), assignAlertInteractorProvider.get(), deleteAlertInteractorProvider.get(), escalateToNextInteractorProvider.get(), escalationListInteractorProvider.get(), ownershipOfAlertInteractorProvider.get(), addResponderToAlertInteractorProvider.get(), updateAlertPriorityInteractorProvider.get(), getAutomationActionInteractorProvider.get(), executeAutomationActionInteractorProvider.get(), executeAlertCustomActionInteractorProvider.get());
  }

  /**
   * Has the same effect as the constructor, giving the dependency graph a static entry point that
   * needs no new expression.
   */
  public static DefaultAlertActionsController_Factory create(
      Provider<LocalUserProvider> localUserProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AckAlertInteractor> ackAlertInteractorProvider,
      Provider<UnAckAlertInteractor> unAckAlertInteractorProvider,
      Provider<CloseAlertInteractor> closeAlertInteractorProvider,
      Provider<SnoozeAlertInteractor> snoozeAlertInteractorProvider,
      Provider<AssignAlertInteractor> assignAlertInteractorProvider,
      Provider<DeleteAlertInteractor> deleteAlertInteractorProvider,
      Provider<EscalateToNextInteractor> escalateToNextInteractorProvider,
      Provider<GetEscalationListInteractor> escalationListInteractorProvider,
      Provider<TakeOwnershipOfAlertInteractor> ownershipOfAlertInteractorProvider,
      Provider<AddResponderToAlertInteractor> addResponderToAlertInteractorProvider,
      Provider<UpdateAlertPriorityInteractor> updateAlertPriorityInteractorProvider,
      Provider<GetAutomationActionInteractor> getAutomationActionInteractorProvider,
      Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider,
      Provider<ExecuteAlertCustomActionInteractor> executeAlertCustomActionInteractorProvider) {
    // The sixteen providers are passed in the same order they were received, matching the
    // constructor's parameters.
    return new DefaultAlertActionsController_Factory(localUserProvider, errorEventLoggerProvider, ackAlertInteractorProvider, unAckAlertInteractorProvider, closeAlertInteractorProvider, snoozeAlertInteractorProvider, assignAlertInteractorProvider, deleteAlertInteractorProvider, escalateToNextInteractorProvider, escalationListInteractorProvider, ownershipOfAlertInteractorProvider, addResponderToAlertInteractorProvider, updateAlertPriorityInteractorProvider, getAutomationActionInteractorProvider, executeAutomationActionInteractorProvider, executeAlertCustomActionInteractorProvider);
  }

  /**
   * Takes already resolved objects instead of providers, so a caller holding the sixteen
   * dependencies can build a controller without any provider. get also goes through this method.
   */
  public static DefaultAlertActionsController newInstance(LocalUserProvider localUserProvider,
      ErrorEventLogger errorEventLogger, AckAlertInteractor ackAlertInteractor,
      UnAckAlertInteractor unAckAlertInteractor, CloseAlertInteractor closeAlertInteractor,
      SnoozeAlertInteractor snoozeAlertInteractor, AssignAlertInteractor assignAlertInteractor,
      DeleteAlertInteractor deleteAlertInteractor,
      EscalateToNextInteractor escalateToNextInteractor,
      GetEscalationListInteractor escalationListInteractor,
      TakeOwnershipOfAlertInteractor ownershipOfAlertInteractor,
      AddResponderToAlertInteractor addResponderToAlertInteractor,
      UpdateAlertPriorityInteractor updateAlertPriorityInteractor,
      GetAutomationActionInteractor getAutomationActionInteractor,
      ExecuteAutomationActionInteractor executeAutomationActionInteractor,
      ExecuteAlertCustomActionInteractor executeAlertCustomActionInteractor) {
    // Each argument goes to the DefaultAlertActionsController constructor in the order received,
    // with no null checks or other validation here.
    return new DefaultAlertActionsController(localUserProvider, errorEventLogger, ackAlertInteractor, unAckAlertInteractor, closeAlertInteractor, snoozeAlertInteractor, assignAlertInteractor, deleteAlertInteractor, escalateToNextInteractor, escalationListInteractor, ownershipOfAlertInteractor, addResponderToAlertInteractor, updateAlertPriorityInteractor, getAutomationActionInteractor, executeAutomationActionInteractor, executeAlertCustomActionInteractor);
  }
}
