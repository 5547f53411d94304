/*
 * Shared base for handlers that act on one alert, identified by the IAlertIdentifier held in
 * requestedWith. It fixes the HTTP method to POST, uses the alert's message as the argument of
 * both toasts, and tags logs with the alert id; subclasses build the request and may override the
 * method.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.android.volley.Request;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.beans.IAlertIdentifier;

public abstract class AbstractAlertActionHandler<T extends AbstractAlertActionHandler, K> extends AbstractActionHandler<T, IAlertIdentifier, K> {
    protected AbstractAlertActionHandler(IAlertIdentifier alertIdentifier) {
        super(alertIdentifier);
    }

    @Override
    protected String getErrorMessageArgument() {
        return requestedWith.getMessage();
    }

    @Override
    protected String getSuccessMessageArgument(K response) {
        return requestedWith.getMessage();
    }

    @Override
    protected String getLogIdentifier() {
        // For an alert id of 42 the log tag reads alertId:42.
        return "alertId:" + requestedWith.getId();
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }
}
