/*
 * Acknowledges one alert. validate checks the cached alert pool and refuses, with a toast, when
 * the cached alert is already acknowledged. doExecute builds a POST to the acknowledge URL from
 * the alert id. handleDataUpdate writes the returned alert state back into the same pool, so
 * cached views show the ack.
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

public class AlertAckHandler extends AbstractAlertActionHandler<AlertAckHandler, AlertActionResponse> {

    public AlertAckHandler(IAlertIdentifier requestedWith) {
        super(requestedWith);
        setSuccessMessageId(R.string.acked_alert_toast);
        setErrorMessageId(R.string.acked_alert_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(AlertActionResponse.class)
                .withUrl(ParameterHelper.createAckParameters(requestedWith.getId()));
    }

    @Override
    protected boolean validate() {
        Alert alert = Pools.getAlertPool().getAlert(requestedWith);
        // An alert that is not in the pool passes this check, which leaves the decision to the
        // server.
        if (alert != null && alert.isAcknowledged()) {
            // The toast text is the resource string, then a space, then the alert's message.
            OpsGenieToast.show(OpsGenieApplication.getContext(), ResourceUtil.getString(R.string.alert_already_acked) + " " + alert.getMessage(), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    protected void handleDataUpdate(AlertActionResponse alertActionResponse) {
        Pools.getAlertPool().updateAlert(alertActionResponse);
    }
}
