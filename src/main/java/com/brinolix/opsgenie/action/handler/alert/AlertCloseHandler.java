/*
 * Closes one alert. validate looks the alert up in the cached pool and refuses, with a toast
 * naming the alert, when it is already closed. doExecute POSTs to the close URL built from the
 * alert id. handleDataUpdate stores the returned state in the pool.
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

public class AlertCloseHandler extends AbstractAlertActionHandler<AlertCloseHandler, AlertActionResponse> {
    public AlertCloseHandler(IAlertIdentifier requestedWith) {
        super(requestedWith);
        setSuccessMessageId(R.string.closed_alert_toast);
        setErrorMessageId(R.string.closed_alert_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(AlertActionResponse.class)
                .withUrl(ParameterHelper.createCloseAlertParameters(requestedWith.getId()));
    }

    @Override
    protected boolean validate() {
        Alert alert = Pools.getAlertPool().getAlert(requestedWith);
        // Only a cached alert whose status is already closed is rejected. An alert missing from
        // the pool, or in any other status, passes, and the server decides.
        if (alert != null && alert.getStatus() == Alert.Status.closed) {
            // The toast joins the resource string and the alert's message with a single space.
            OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(R.string.alert_already_closed) + " " + alert.getMessage(), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    protected void handleDataUpdate(AlertActionResponse alertActionResponse) {
        Pools.getAlertPool().updateAlert(alertActionResponse);
    }
}
