package com.atlassian.mobilekit.module.authentication

/**
 * Error types used to determine which type of error has occurred in the auth flows.
 */
enum class AuthErrorType {
    /**
     * When the login flow has been canceled.
     */
    ERR_LOGIN_CANCELED,

    /**
     * When a login has been attempted on an existing account.
     */
    ERR_ACCOUNT_ALREADY_EXISTS,

    /**
     * When a login reset has been requested.
     */
    ERR_LOGIN_RESET_REQUESTED,

    /**
     * When an invitation process errors.
     */
    ERR_INVITATION_PROCESS_FAILED,

    /**
     * When invitation process has been cancelled
     */
    ERR_INVITATION_PROCESS_CANCELED,

    /**
     * When verify email process has failed.
     */
    ERR_VERIFY_EMAIL_PROCESS_FAILED,

    /**
     * When verify email process has been cancelled
     */
    ERR_VERIFY_EMAIL_PROCESS_CANCELED,

    /**
     * When started process for site creation has failed
     */
    ERR_PROCESS_SITE_IS_READY_FAILED,

    /**
     * When starting process for password reset has failed
     */
    ERR_PROCESS_PASSWORD_RESET_FAILED,

    /**
     * When starting process for password reset user has canceled
     */
    ERR_PROCESS_PASSWORD_RESET_CANCELED
}
