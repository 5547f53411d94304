/*
 * Fetches the list of alert API integrations and deserialises the reply into
 * AlertApiIntegrationResponse. It takes no input, hence the Void request type, and sets no toast
 * messages.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.alert.AlertApiIntegrationResponse;

public class AlertApiIntegrationHandler extends AbstractActionHandler<AlertApiIntegrationHandler, Void, AlertApiIntegrationResponse> {
    @Override
    protected void doExecute() {
        withRequest(AlertApiIntegrationResponse.class)
                .withUrl(ParameterHelper.createAlertApiIntegrationsListParameters());
    }
}
