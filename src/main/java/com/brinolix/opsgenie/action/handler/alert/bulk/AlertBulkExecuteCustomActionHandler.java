/*
 * Runs one named custom action on several alerts in a single request, with the action string and
 * the alert list as URL parameters. The per-alert update does nothing, so cached alerts stay as
 * they are after success.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;

import java.util.List;

public class AlertBulkExecuteCustomActionHandler extends AbstractAlertBulkActionHandler {
    /**
     * Set once in the constructor and passed unchanged into the request parameters.
     */
    String action;

    public AlertBulkExecuteCustomActionHandler(List<IAlertIdentifier> requestedWith, String action) {
        super(requestedWith);
        this.action = action;
        setSuccessMessageId(R.string.bulk_custom_action_done_toast);
        setErrorMessageId(R.string.bulk_custom_action_done_connection_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(BulkActionResponse.class).withUrl(ParameterHelper.createBulkCustomActionActionParams((List) requestedWith, action));
    }

    @Override
    protected void handleDataUpdate(Alert updated) {
    }
}
