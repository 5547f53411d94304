/*
 * Creates a new alert from an AlertCreateRequest. It builds the POST URL from the whole request
 * and deserialises the reply into AlertCreateResponse.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.android.volley.Request;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.alert.AlertCreateRequest;
import com.brinolix.opsgenie.beans.alert.AlertCreateResponse;

public class AlertCreateHandler extends AbstractActionHandler<AlertCreateHandler, AlertCreateRequest, AlertCreateResponse> {

    public AlertCreateHandler(AlertCreateRequest alertCreateRequest) {
        super(alertCreateRequest);
        // Only a failure toast is set; a successful create shows no message id of its own.
        setErrorMessageId(R.string.alert_create_fail_toast);
    }

    @Override
    protected void doExecute() {
        withRequest(AlertCreateResponse.class)
                .withUrl(ParameterHelper.createAlertParameters(requestedWith));
    }

    /**
     * POST is declared here because this handler extends the general base class, not the alert
     * base class that already returns POST.
     */
    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }
}
