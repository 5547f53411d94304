/*
 * A checked exception for a failed request. It keeps the message, request and response
 * descriptions, HTTP status code and a network-availability flag, and getMessage reports all of
 * them. It can also search its cause chain for IOExceptions whose messages contain given texts.
 */
package com.brinolix.opsgenie.error;

import java.io.IOException;

public class OpsGenieRequestError extends Exception {
    public static final int NO_STATUS_CODE = 0;
    public static final String COULD_NOT_RETRIEVE_RESPONSE_CODE = "Could not retrieve response code";
    public static final String NO_AUTHENTICATION_CHALLENGES_FOUND = "No authentication challenges found";
    protected String requestInfo;
    protected String responseInfo;
    protected String message;
    protected boolean isNetworkAvailable = true;
    int httpStatusCode;

    public OpsGenieRequestError(String message, String requestInfo, String responseInfo, int httpStatusCode, Throwable causedBy){
        super(message, causedBy);
        this.message =  message;
        this.requestInfo = requestInfo;
        this.responseInfo = responseInfo;
        this.httpStatusCode = httpStatusCode;
    }

    @Override
    public String getMessage() {
        return this.getClass().getSimpleName() + '{' +
                "message='" + message + '\'' +
                ", httpStatusCode=" + httpStatusCode +
                ", requestInfo='" + requestInfo + '\'' +
                ", responseInfo='" + responseInfo + '\'' +
                ", isNetworkAvailable=" + isNetworkAvailable +
                '}';
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns only the bare message, without the class name and the other fields that getMessage
     * adds.
     */
    public String getShortMessage() {
        return message;
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable;
    }

    public void setNetworkAvailable(boolean isNetworkAvailable) {
        this.isNetworkAvailable = isNetworkAvailable;
    }

    /**
     * Walks the whole cause chain and skips non-IOExceptions and causes with null messages. A
     * substring match on any given text returns true. If no texts are given, or no cause matches,
     * the result is false.
     */
    public boolean errorHasIOExceptionCauseWithAnyOfMessages(String... errorMessages) {
        Throwable cause = getCause();
        while (cause != null) {
            if (cause instanceof IOException && cause.getMessage() != null) {
                for (String errorMessage : errorMessages) {
                    if (cause.getMessage().contains(errorMessage)) {
                        return true;
                    }
                }
            }
            cause = cause.getCause();
        }
        return false;
    }

}
