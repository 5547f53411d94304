/*
 * Reloads the details of one alert; the constructor sets a failure toast id.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.PrefetchUtil;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;

public class AlertRefreshHandler extends AbstractAlertActionHandler<AlertRefreshHandler, Alert> {
    public AlertRefreshHandler(IAlertIdentifier requestedWith) {
        super(requestedWith);
        setErrorMessageId(R.string.alert_details_fail_toast);
    }

    @Override
    public void doExecute() {
        // No request is built here with withRequest; the fetch is handed to PrefetchUtil along
        // with this handler, the alert identifier and the action source.
        PrefetchUtil.fetchAlertDetails(this, requestedWith, actionSource);
    }

    @Override
    protected void handleDataUpdate(Alert updated) {
        
    }
}
