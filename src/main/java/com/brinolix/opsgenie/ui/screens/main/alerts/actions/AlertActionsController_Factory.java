/*
 * Dagger factory that builds an AlertActionsController from sixteen dependencies and hands them to
 * DefaultAlertActionsController. The constructor and create() only store providers, and nothing is
 * resolved until get() is called. get() then asks each provider for its value in field order and
 * passes the results to newInstance. Each get() resolves the providers again and builds a new
 * controller, so whether two controllers share an interactor is decided by how each provider is
 * scoped, not here.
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

public final class AlertActionsController_Factory implements Factory<AlertActionsController> {
    /**
     * Yields a LocalUserProvider object, which goes first to the controller, so
     * localUserProvider.get() returns that provider type rather than a user.
     */
    private final Provider<LocalUserProvider> localUserProvider;

    /**
     * The error logger is resolved second and fills the constructor slot right after the user
     * provider.
     */
    private final Provider<ErrorEventLogger> errorEventLoggerProvider;

    /**
     * The ack and unack interactors are resolved one after the other and take the third and fourth
     * constructor slots.
     */
    private final Provider<AckAlertInteractor> ackAlertInteractorProvider;

    private final Provider<UnAckAlertInteractor> unAckAlertInteractorProvider;

    /**
     * The close, snooze, assign and delete interactors fill slots five to eight, in that order.
     */
    private final Provider<CloseAlertInteractor> closeAlertInteractorProvider;

    private final Provider<SnoozeAlertInteractor> snoozeAlertInteractorProvider;

    private final Provider<AssignAlertInteractor> assignAlertInteractorProvider;

    private final Provider<DeleteAlertInteractor> deleteAlertInteractorProvider;

    /**
     * The two escalation providers sit side by side, escalateToNext ninth and the escalation list
     * tenth. Their different types stop them from being swapped without a compile error.
     */
    private final Provider<EscalateToNextInteractor> escalateToNextInteractorProvider;

    private final Provider<GetEscalationListInteractor> escalationListInteractorProvider;

    /**
     * The ownership, add-responder and priority interactors fill slots eleven to thirteen.
     */
    private final Provider<TakeOwnershipOfAlertInteractor> ownershipOfAlertInteractorProvider;

    private final Provider<AddResponderToAlertInteractor> addResponderToAlertInteractorProvider;

    private final Provider<UpdateAlertPriorityInteractor> updateAlertPriorityInteractorProvider;

    /**
     * The automation fetch and execute interactors fill slots fourteen and fifteen, and the
     * custom-action interactor comes last, in slot sixteen.
     */
    private final Provider<GetAutomationActionInteractor> getAutomationActionInteractorProvider;

    private final Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider;

    private final Provider<ExecuteAlertCustomActionInteractor> executeAlertCustomActionInteractorProvider;

    /**
     * Stores the sixteen providers without calling any of them and checks none for null. A missing
     * or failing dependency therefore shows up only when get() runs, not when the factory is
     * built.
     */
    public AlertActionsController_Factory(Provider<LocalUserProvider> localUserProvider, Provider<ErrorEventLogger> errorEventLoggerProvider, Provider<AckAlertInteractor> ackAlertInteractorProvider, Provider<UnAckAlertInteractor> unAckAlertInteractorProvider, Provider<CloseAlertInteractor> closeAlertInteractorProvider, Provider<SnoozeAlertInteractor> snoozeAlertInteractorProvider, Provider<AssignAlertInteractor> assignAlertInteractorProvider, Provider<DeleteAlertInteractor> deleteAlertInteractorProvider, Provider<EscalateToNextInteractor> escalateToNextInteractorProvider, Provider<GetEscalationListInteractor> escalationListInteractorProvider, Provider<TakeOwnershipOfAlertInteractor> ownershipOfAlertInteractorProvider, Provider<AddResponderToAlertInteractor> addResponderToAlertInteractorProvider, Provider<UpdateAlertPriorityInteractor> updateAlertPriorityInteractorProvider, Provider<GetAutomationActionInteractor> getAutomationActionInteractorProvider, Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider, Provider<ExecuteAlertCustomActionInteractor> executeAlertCustomActionInteractorProvider) {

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
    public AlertActionsController get() {
        // Java evaluates these arguments left to right, so the providers are called in field
        // order. A provider that throws stops the build and returns no controller. Every parameter
        // type is distinct, so an argument moved to the wrong position fails to compile instead of
        // wiring the wrong interactor.
        return
                newInstance(localUserProvider.get(), errorEventLoggerProvider.get(), ackAlertInteractorProvider.get(), unAckAlertInteractorProvider.get(), closeAlertInteractorProvider.get(), snoozeAlertInteractorProvider.get(), assignAlertInteractorProvider.get(), deleteAlertInteractorProvider.get(), escalateToNextInteractorProvider.get(), escalationListInteractorProvider.get(), ownershipOfAlertInteractorProvider.get(), addResponderToAlertInteractorProvider.get(), updateAlertPriorityInteractorProvider.get(), getAutomationActionInteractorProvider.get(), executeAutomationActionInteractorProvider.get(), executeAlertCustomActionInteractorProvider.get());
    }

    public static AlertActionsController_Factory create(Provider<LocalUserProvider> localUserProvider, Provider<ErrorEventLogger> errorEventLoggerProvider, Provider<AckAlertInteractor> ackAlertInteractorProvider, Provider<UnAckAlertInteractor> unAckAlertInteractorProvider, Provider<CloseAlertInteractor> closeAlertInteractorProvider, Provider<SnoozeAlertInteractor> snoozeAlertInteractorProvider, Provider<AssignAlertInteractor> assignAlertInteractorProvider, Provider<DeleteAlertInteractor> deleteAlertInteractorProvider, Provider<EscalateToNextInteractor> escalateToNextInteractorProvider, Provider<GetEscalationListInteractor> escalationListInteractorProvider, Provider<TakeOwnershipOfAlertInteractor> ownershipOfAlertInteractorProvider, Provider<AddResponderToAlertInteractor> addResponderToAlertInteractorProvider, Provider<UpdateAlertPriorityInteractor> updateAlertPriorityInteractorProvider, Provider<GetAutomationActionInteractor> getAutomationActionInteractorProvider, Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider, Provider<ExecuteAlertCustomActionInteractor> executeAlertCustomActionInteractorProvider) {

        // Does the same as the constructor and returns a new factory on each call. It is not a
        // shared instance, since the factory holds per-component providers.
        return
                new AlertActionsController_Factory(localUserProvider, errorEventLoggerProvider, ackAlertInteractorProvider, unAckAlertInteractorProvider, closeAlertInteractorProvider, snoozeAlertInteractorProvider, assignAlertInteractorProvider, deleteAlertInteractorProvider, escalateToNextInteractorProvider, escalationListInteractorProvider, ownershipOfAlertInteractorProvider, addResponderToAlertInteractorProvider, updateAlertPriorityInteractorProvider, getAutomationActionInteractorProvider, executeAutomationActionInteractorProvider, executeAlertCustomActionInteractorProvider);
    }

    /**
     * Builds the controller directly from already resolved dependencies, skipping the providers,
     * and checks none of them for null. Arguments reach DefaultAlertActionsController's constructor
     * by position, so a change to that constructor's parameter order has to be mirrored here and in
     * get().
     */
    public static AlertActionsController newInstance(LocalUserProvider localUserProvider, ErrorEventLogger errorEventLogger, AckAlertInteractor ackAlertInteractor, UnAckAlertInteractor unAckAlertInteractor, CloseAlertInteractor closeAlertInteractor, SnoozeAlertInteractor snoozeAlertInteractor, AssignAlertInteractor assignAlertInteractor, DeleteAlertInteractor deleteAlertInteractor, EscalateToNextInteractor escalateToNextInteractor, GetEscalationListInteractor escalationListInteractor, TakeOwnershipOfAlertInteractor ownershipOfAlertInteractor, AddResponderToAlertInteractor addResponderToAlertInteractor, UpdateAlertPriorityInteractor updateAlertPriorityInteractor, GetAutomationActionInteractor getAutomationActionInteractor, ExecuteAutomationActionInteractor executeAutomationActionInteractor, ExecuteAlertCustomActionInteractor executeAlertCustomActionInteractor) {
        // The declared return type is the AlertActionsController supertype, so callers of get()
        // and newInstance never depend on the concrete class.
        return
                new DefaultAlertActionsController(localUserProvider, errorEventLogger, ackAlertInteractor, unAckAlertInteractor, closeAlertInteractor, snoozeAlertInteractor, assignAlertInteractor, deleteAlertInteractor, escalateToNextInteractor, escalationListInteractor, ownershipOfAlertInteractor, addResponderToAlertInteractor, updateAlertPriorityInteractor, getAutomationActionInteractor, executeAutomationActionInteractor, executeAlertCustomActionInteractor);
    }
}
