package com.atlassian.mobilekit.module.authentication.openid

/**
 * Status of a compliance verification flow.
 */
enum class ComplianceVerificationStatus {
    /**
     * Initial State.
     * No verification flow has been initiated.
     */
    NONE,

    /**
     * Verification flow has started and is pending completion.
     */
    STARTED,

    /**
     * Compliance has been successfully verified.
     */
    SUCCESS,

    /**
     * Compliance verification was canceled.
     */
    CANCELED
}
