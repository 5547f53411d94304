package com.atlassian.mobilekit.module.mediaservices.common.model;

/**
 * Why a media request failed. The HTTP status and the exception of the latest failure of each
 * kind are kept on the constant.
 */
public enum MediaServicesError {
    API_ERROR,
    AUTHENTICATION_ERROR,
    CLIENT_ERROR,
    NETWORK_ERROR,
    JWT_REQUEST_FAILED,
    FILE_REJECTED,
    USER_CANCELLED,
    UNKNOWN;

    private int errorCode;
    private Exception exception;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
