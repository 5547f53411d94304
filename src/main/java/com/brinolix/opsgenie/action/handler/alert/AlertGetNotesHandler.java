/*
 * Fetches the notes of one alert with a GET whose URL carries the alert id and lastKey, and
 * deserialises the reply into AlertNotesResponse.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.android.volley.Request;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertNotesResponse;

public class AlertGetNotesHandler extends AbstractAlertActionHandler<AlertGetNotesHandler, AlertNotesResponse> {
    String lastKey;

    public AlertGetNotesHandler(IAlertIdentifier requestedWith, String lastKey) {
        super(requestedWith);
        this.lastKey = lastKey;
        setErrorMessageId(R.string.alert_get_notes_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(AlertNotesResponse.class)
                .withUrl(ParameterHelper.createAlertNotesParameters(requestedWith.getId(), lastKey));
    }

    /**
     * This replaces the POST that the alert base class would otherwise return, because this is a
     * read.
     */
    @Override
    protected int getMethod() {
        return Request.Method.GET;
    }
}
