/*
 * Escalates an alert to the next level of one of its escalations, either directly or after the
 * user picks one in a popup. It can also defer the call behind an undo prompt. execute chooses the
 * escalation, escalateToNext builds an AlertEscalateToNextHandler carrying the listener and action
 * source, and executeHandler either runs it or hands it to UndoManager. withUndo and withListeners
 * set the state this path reads, so they belong before execute.
 */
package com.brinolix.opsgenie.view.actions;

import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertEscalateToNextHandler;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;
import com.brinolix.opsgenie.beans.user.Escalation;
import com.brinolix.opsgenie.util.UndoManager;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.popup.EscalateToNextPopup;
import com.brinolix.opsgenie.view.widget.popup.ItemSelectorPopup;

import java.util.List;

public class EscalateToNextUIAction {
    private OpsGenieBaseActivity activity;
    private Alert alert;
    /**
     * False unless withUndo is called; executeHandler reads it to decide whether the handler runs
     * at once.
     */
    private boolean undo;
    private String actionSource;
    private IActionListener<IAlertIdentifier, AlertActionResponse> listener;

    public EscalateToNextUIAction(OpsGenieBaseActivity activity, Alert alert, String actionSource) {
        this.activity = activity;
        this.alert = alert;
        this.actionSource = actionSource;
    }

    public void execute()
    {
        //escalate directly if there is a single escalation, if there are several show popup

        if (alert.getEscalationIds() != null) {
            if (alert.getEscalationIds().size() == 1){
                // The id is resolved through the escalation candidates pool; if the pool has no
                // entry for it, nothing is escalated.
                Escalation escalation = Pools.getEscalationCandidatesPool().getById(alert.getEscalationIds().get(0));
                if (escalation != null) {
                    escalateToNext(alert, escalation, actionSource);
                }

            }
            else if (alert.getEscalationIds().size() > 1)
            {
                EscalateToNextPopup userSelection = new EscalateToNextPopup(activity, alert.getEscalationIds());
                userSelection.setResultListener(new ItemSelectorPopup.ResultListener<Escalation>() {
                    @Override
                    public void onResult(List<Escalation> items) {
                        // Uses only the first item of the popup result.
                        escalateToNext(alert, items.get(0), actionSource);
                    }
                });

            }
        }

    }


    private void escalateToNext(Alert selectedAlert, Escalation escalation, String actionSource) {
        // The message is used only by the undo prompt. The listener is read here, so one set after
        // this point is not attached to this handler.
        executeHandler(selectedAlert.getMessage() + " will be escalated to the next level", new AlertEscalateToNextHandler(selectedAlert, escalation).addListeners(listener).withActionSource(actionSource));
    }

    private void executeHandler(String message, final AbstractActionHandler actionHandler) {
        if (undo) {
            UndoManager.show(new UndoManager.UndoListener() {
                @Override
                public void executeAction() {
                    actionHandler.execute();
                }
            }, message, activity);
        } else {
            actionHandler.execute();
        }
    }

    public EscalateToNextUIAction withUndo() {
        this.undo = true;

        return this;
    }

    public EscalateToNextUIAction withListeners(IActionListener<IAlertIdentifier, AlertActionResponse> listener) {

        this.listener = listener;
        return this;
    }
}
