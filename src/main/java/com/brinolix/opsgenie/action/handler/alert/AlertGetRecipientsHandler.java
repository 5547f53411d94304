/*
 * Fetches the recipients of one alert with a GET on a URL built from its id, and deserialises the
 * reply into Recipients; only a failure toast is set.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.android.volley.Request;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.user.Recipients;

public class AlertGetRecipientsHandler extends AbstractAlertActionHandler<AlertGetRecipientsHandler, Recipients> {
    public AlertGetRecipientsHandler(IAlertIdentifier requestedWith) {
        super(requestedWith);
        setErrorMessageId(R.string.alert_get_recipients_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(Recipients.class)
                .withUrl(ParameterHelper.createGetAlertRecipientsParameters(requestedWith.getId()));
    }

    /**
     * GET replaces the POST that the alert base class returns.
     */
    @Override
    protected int getMethod() {
        return Request.Method.GET;
    }
}
