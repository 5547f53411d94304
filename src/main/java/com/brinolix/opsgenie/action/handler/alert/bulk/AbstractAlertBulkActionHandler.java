/*
 * Shared base for actions applied to a list of alerts at once. It unpacks a BulkActionResponse
 * into single alerts and hands each one to the subclass's per-alert handleDataUpdate. It uses the
 * count of returned alerts as the success-message argument and labels logs with the request size.
 * Subclasses build the request in doExecute.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.IResultListener;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;

import java.util.List;

public abstract class AbstractAlertBulkActionHandler extends AbstractActionHandler<AbstractAlertBulkActionHandler, List<IAlertIdentifier>, BulkActionResponse> implements IResultListener<List<IAlertIdentifier>, BulkActionResponse>{
    protected AbstractAlertBulkActionHandler(List<IAlertIdentifier> requestedWith) {
        super(requestedWith);
    }

    @Override
    protected void handleDataUpdate(BulkActionResponse updated) {
        List<Alert> alerts = updated.getAlerts();
        // When the response's alert list is null, no per-alert update runs.
        if(alerts != null) {
            for (Alert alert : alerts) {
                handleDataUpdate(alert);
            }
        }
    }
    
    protected abstract void handleDataUpdate(Alert alert);

    @Override
    protected String getSuccessMessageArgument(BulkActionResponse response) {
        // This counts the alerts returned, not the alerts requested: a response holding 3 alerts
        // gives "3", and a null list gives "0".
        return response.getAlerts() != null ?  String.valueOf(response.getAlerts().size()) : "0"; 
    }

    @Override
    protected String getLogIdentifier() {
        // Five identifiers log as "5 alerts ". requestedWith must be non-null here.
        return requestedWith.size()+ " alerts ";
    }
    
    @Override
    protected int getMethod() {
        return 1;
    }
}
