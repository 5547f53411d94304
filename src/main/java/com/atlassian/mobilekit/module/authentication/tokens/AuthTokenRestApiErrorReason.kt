package com.atlassian.mobilekit.module.authentication.tokens

/**
 * Defines the reason for OAuth REST API failure.
 *
 */
enum class AuthTokenRestApiErrorReason(val reason: String) {
    /**
     * Each reason string is camelCase and differs from the constant's underscored name, for
     * example "noConnectivity".
     */
    TIMEOUT("timeout"),
    IO("io"),
    NO_CONNECTIVITY("noConnectivity"),
    WRONG_CREDENTIALS("wrongCredentials"),
    BAD_REQUEST("badRequest"),
    UNKNOWN("unknown")
}
