/*
 * Takes ownership of several alerts in one request, and each returned alert updates the pool.
 * Unlike the single-alert handler, no validate override checks for current ownership, so alerts
 * the user already owns are sent to the server as well.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;

import java.util.List;

public class AlertBulkTakeOwnershipHandler extends AbstractAlertBulkActionHandler {
    public AlertBulkTakeOwnershipHandler(List<IAlertIdentifier> requestedWith) {
        super(requestedWith);
        setSuccessMessageId(R.string.bulk_taken_ownership_toast);
        setErrorMessageId(R.string.bulk_taken_ownership_connection_fail_toast );
    }

    @Override
    public void doExecute() {
        withRequest(BulkActionResponse.class).withUrl(ParameterHelper.createBulkTakeOwnershipParameters((List) requestedWith));
    }

    @Override
    protected void handleDataUpdate(Alert updated) {
    	// The success message counts the alerts in the response, which may differ from the number
    	// requested.
    	Pools.getAlertPool().updateAlert(updated);
    }
}
