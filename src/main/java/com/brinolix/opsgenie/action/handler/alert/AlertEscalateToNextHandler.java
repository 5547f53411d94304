/*
 * Escalates one alert to the next level of a chosen escalation. validate rejects, with a short
 * toast, an escalation that is null or whose id is null or empty. doExecute POSTs to a URL built
 * from the alert id and the escalation id, and the reply updates the alert pool.
 */
package com.brinolix.opsgenie.action.handler.alert;

import android.text.TextUtils;
import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;
import com.brinolix.opsgenie.beans.user.Escalation;
import com.brinolix.opsgenie.util.OpsGenieToast;

public class AlertEscalateToNextHandler extends AbstractAlertActionHandler<AlertEscalateToNextHandler, AlertActionResponse> {
    private Escalation escalation;


    public AlertEscalateToNextHandler(IAlertIdentifier requestedWith, Escalation escalation) {
        super(requestedWith);
        this.escalation = escalation;
        setSuccessMessageId(R.string.escalate_to_next_toast);
        setErrorMessageId(R.string.escalate_to_next_fail_toast);
    }

    @Override
    public void doExecute() {
        // escalation is used here without a null check, so a null escalation throws at getId; only
        // validate guards against it.
        withRequest(AlertActionResponse.class)
                .withUrl(ParameterHelper.createEscalateToNextParameters(requestedWith.getId(), escalation.getId()));
    }

    @Override
    protected void handleDataUpdate(AlertActionResponse alertActionResponse) {
        Pools.getAlertPool().updateAlert(alertActionResponse);
    }

    @Override
    protected boolean validate() {
        // TextUtils.isEmpty counts both null and a zero-length id as empty, so both are rejected.
        if(escalation == null || TextUtils.isEmpty(escalation.getId())){
            OpsGenieToast.show(OpsGenieApplication.getContext(), "Can't escalate to next level. You must select an escalation from the dropdown list.", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
