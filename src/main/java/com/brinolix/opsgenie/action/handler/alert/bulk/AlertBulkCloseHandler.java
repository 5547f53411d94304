/*
 * Closes several alerts in one request whose URL parameters come from the identifier list; each
 * alert in the bulk response replaces its entry in the shared alert pool.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;

import java.util.List;

public class AlertBulkCloseHandler extends AbstractAlertBulkActionHandler{
    public AlertBulkCloseHandler(List<IAlertIdentifier> requestedWith) {
        super(requestedWith);
        setSuccessMessageId(R.string.bulk_closed_alert_toast);
        setErrorMessageId(R.string.bulk_closed_alert_connection_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(BulkActionResponse.class).withUrl(ParameterHelper.createBulkCloseAlertParameters((List) requestedWith));
    }

    @Override
    protected void handleDataUpdate(Alert updated) {
    	// Runs once per returned alert; a null response list means no calls.
    	Pools.getAlertPool().updateAlert(updated);
    }
}
