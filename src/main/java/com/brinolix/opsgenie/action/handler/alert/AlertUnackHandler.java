/*
 * Removes the acknowledgement from one alert. validate looks up the cached alert and stops the
 * request with a toast when the alert is not open or not acknowledged. doExecute builds the unack
 * request for the alert id. handleDataUpdate stores the returned AlertActionResponse in the alert
 * pool.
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

public class AlertUnackHandler extends AbstractAlertActionHandler<AlertUnackHandler, AlertActionResponse> {
    public AlertUnackHandler(IAlertIdentifier requestedWith) {
        super(requestedWith);
        setSuccessMessageId(R.string.unacked_alert_toast);
        setErrorMessageId(R.string.acked_alert_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(AlertActionResponse.class).withUrl(ParameterHelper.createUnackParameters(requestedWith.getId()));
    }

    @Override
    protected boolean validate() {
        final Alert alert = Pools.getAlertPool().getAlert(requestedWith);
        // Status is checked before acknowledgement, so an alert that is both closed and
        // unacknowledged reports "closed". If the pool has no entry for the alert, both checks are
        // skipped.
        if(alert != null && !alert.getStatus().equals(Alert.Status.open)) {
            showValidationErrorMessage(alert, "closed");
            return false;
        }

        if(alert != null && !alert.isAcknowledged()) {
            showValidationErrorMessage(alert, "unacked");
            return false;
        }
        return true;
    }

    /**
     * The second parameter is a status word, "closed" or "unacked". It fills the
     * alert_already_status format string, and the alert message follows after a space.
     */
    private void showValidationErrorMessage(Alert alert, final String closed) {
        final String msg = ResourceUtil.getString(R.string.alert_already_status,closed) +" "+alert.getMessage();
        OpsGenieToast.show(OpsGenieApplication.getContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void handleDataUpdate(AlertActionResponse updated) {
    	Pools.getAlertPool().updateAlert(updated);
    }
}
