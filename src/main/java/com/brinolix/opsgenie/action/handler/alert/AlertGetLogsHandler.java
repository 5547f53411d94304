/*
 * Fetches the log entries of one alert with a GET whose URL carries the alert id and lastKey, and
 * deserialises the reply into AlertLogsResponse.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.android.volley.Request;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertLogsResponse;

public class AlertGetLogsHandler extends AbstractAlertActionHandler<AlertGetLogsHandler, AlertLogsResponse> {
    String lastKey;

    public AlertGetLogsHandler(IAlertIdentifier requestedWith, String lastKey) {
        super(requestedWith);
        this.lastKey = lastKey;
        setErrorMessageId(R.string.alert_get_logs_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(AlertLogsResponse.class)
                .withUrl(ParameterHelper.createAlertLogsParameters(requestedWith.getId(), lastKey));
    }

    /**
     * This replaces the POST inherited from the alert base class, because this handler only reads.
     */
    @Override
    protected int getMethod() {
        return Request.Method.GET;
    }
}
