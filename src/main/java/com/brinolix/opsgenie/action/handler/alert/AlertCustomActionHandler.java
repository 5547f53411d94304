/*
 * Runs a named custom action on one alert by POSTing to a URL built from the alert id and the
 * action string.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;

public class AlertCustomActionHandler extends AbstractAlertActionHandler<AlertCustomActionHandler, AlertActionResponse> {
    String action;

    public AlertCustomActionHandler(IAlertIdentifier requestedWith, String action) {
        super(requestedWith);
        this.action = action;
        setSuccessMessageId(R.string.custom_action_done_toast);
        setErrorMessageId(R.string.custom_action_fail_toast);
    }

    /**
     * There is no handleDataUpdate override, so this handler does not refresh the alert pool from
     * the reply.
     */
    @Override
    public void doExecute() {
        withRequest(AlertActionResponse.class)
                .withUrl(ParameterHelper.createCustomActionActionParams(requestedWith.getId(), action));
    }
}
