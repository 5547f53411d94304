/*
 * Acknowledges several alerts in one request built from the identifier list, then writes each
 * alert in the bulk response back into the shared alert pool.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;

import java.util.List;

public class AlertBulkAckHandler extends AbstractAlertBulkActionHandler {
    public AlertBulkAckHandler(List<IAlertIdentifier> requestedWith) {
        super(requestedWith);
        setSuccessMessageId(R.string.bulk_acked_alert_toast);
        setErrorMessageId(R.string.bulk_acked_alert_connection_fail_toast);
    }

    @Override
    public void doExecute() {
        // The raw List cast drops the element type before the identifier list is handed to
        // ParameterHelper.
        withRequest(BulkActionResponse.class).withUrl(ParameterHelper.createBulkAckParameters((List) requestedWith));
    }

    @Override
    protected void handleDataUpdate(Alert alert) {
        // The base class calls this once per returned alert, and not at all when the response list
        // is null.
        Pools.getAlertPool().updateAlert(alert);
    }
}
