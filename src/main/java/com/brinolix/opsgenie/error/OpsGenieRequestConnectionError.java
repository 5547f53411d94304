/*
 * Marks a request failure as a connection error. It passes every argument unchanged to
 * OpsGenieRequestError and adds no state.
 */
package com.brinolix.opsgenie.error;

public class OpsGenieRequestConnectionError extends OpsGenieRequestError{

    public OpsGenieRequestConnectionError(String message, String requestInfo, String responseInfo, int httpStatusCode, Throwable causedBy) {
        super(message, requestInfo, responseInfo, httpStatusCode, causedBy);
    }
}
