/*
 * Marks a request failure as a server error. It passes all arguments unchanged to
 * OpsGenieRequestError and adds no state.
 */
package com.brinolix.opsgenie.error;

public class OpsGenieRequestServerError extends OpsGenieRequestError {

    public OpsGenieRequestServerError(String message, String requestInfo, String responseInfo, int httpStatusCode, Throwable causedBy) {
        super(message, requestInfo, responseInfo, httpStatusCode, causedBy);
    }

}
