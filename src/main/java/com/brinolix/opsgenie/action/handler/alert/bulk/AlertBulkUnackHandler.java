/*
 * Sends a bulk unacknowledge request for a list of alert identifiers and pushes returned alert
 * data into the shared alert pool. The constructor picks the success and failure toasts, doExecute
 * builds the URL, and handleDataUpdate stores an updated Alert.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;

import java.util.List;

public class AlertBulkUnackHandler extends AbstractAlertBulkActionHandler {
    public AlertBulkUnackHandler(List<IAlertIdentifier> alertIdentifiers) {
        super(alertIdentifiers);
        setSuccessMessageId(R.string.bulk_unacked_alert_toast);
        setErrorMessageId(R.string.bulk_unacked_alert_connection_fail_toast);
    }


    @Override
    public void doExecute() {
        // The identifiers travel as URL parameters rather than a JSON body, and the reply is
        // parsed as a BulkActionResponse.
        withRequest(BulkActionResponse.class).withUrl(ParameterHelper
.createBulkUnackParameters(requestedWith));
    }

    @Override
    protected void handleDataUpdate(Alert response) {
        Pools.getAlertPool().updateAlert(response);
    }
}
