/*
 * Escalates several alerts to the next level of a chosen escalation. validate rejects a null
 * escalation, or one with an empty id, before the request is made. doExecute then sends the alert
 * list and the escalation id as URL parameters, and the returned alerts update the pool.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import android.text.TextUtils;
import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;
import com.brinolix.opsgenie.beans.user.Escalation;
import com.brinolix.opsgenie.util.OpsGenieToast;

import java.util.List;

public class AlertBulkEscalateToNextHandler extends AbstractAlertBulkActionHandler {
    private Escalation escalation;

    public AlertBulkEscalateToNextHandler(List<IAlertIdentifier> alerts, Escalation escalation) {
        super(alerts);
        this.escalation = escalation;
        setSuccessMessageId(R.string.bulk_escalate_to_next_toast);
        setErrorMessageId(R.string.bulk_escalate_to_next_fail_toast);
    }

    @Override
    public void doExecute() {
        // escalation.getId() is read here with no null check; a null escalation is caught in
        // validate.
        withRequest(BulkActionResponse.class).
        withUrl(ParameterHelper.createBulkEscalateToNextParameters((List) requestedWith, escalation.getId()));
    }
    
    @Override
    protected void handleDataUpdate(Alert updated) {
    	Pools.getAlertPool().updateAlert(updated);
    }

    @Override
    protected boolean validate() {
        // TextUtils.isEmpty treats both a null id and an empty id as missing.
        if(escalation == null || TextUtils.isEmpty(escalation.getId())) {
            OpsGenieToast.show(OpsGenieApplication.getContext(), "Can't escalate to next level. You must select an escalation from the dropdown list.", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
