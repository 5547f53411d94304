/*
 * Takes ownership of one alert for the signed-in user. validate checks the cached copy in the
 * alert pool first, and if the user already owns it, shows a short toast and returns false.
 * Otherwise doExecute builds the take-ownership request for the alert id, and handleDataUpdate
 * writes the AlertActionResponse back into the pool.
 */
package com.brinolix.opsgenie.action.handler.alert;

import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.ResourceUtil;

public class AlertTakeOwnershipHandler extends AbstractAlertActionHandler<AlertTakeOwnershipHandler, AlertActionResponse> {
    public AlertTakeOwnershipHandler(IAlertIdentifier requestedWith) {
        super(requestedWith);
        setSuccessMessageId(R.string.taken_ownership_toast);
        setErrorMessageId(R.string.taken_ownership_fail_toast);
    }

    @Override
    protected boolean validate() {
        Alert alert = Pools.getAlertPool().getAlert(requestedWith);
        // An alert that is not in the pool passes validation, so the request still goes out.
        // equals is called on the user's email, so a null owner simply fails the check.
        if(alert != null && OpsGenieApplication.getUserEmail().equals(alert.get_owner())) {
            // The toast reads the already-owner string, then a space, then the alert's message.
            final String msg=ResourceUtil.getString(R.string.alert_already_owner)+" "+ alert.getMessage();
            OpsGenieToast.show(OpsGenieApplication.getContext(), msg, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void doExecute() {
        withRequest(AlertActionResponse.class).withUrl(ParameterHelper.createTakeOwnershipParameters(requestedWith.getId()));
    }

    @Override
    protected void handleDataUpdate(AlertActionResponse updated) {
    	Pools.getAlertPool().updateAlert(updated);
    }
}
