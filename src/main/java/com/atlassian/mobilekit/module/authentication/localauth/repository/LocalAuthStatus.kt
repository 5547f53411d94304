/*
 * Request states; the last four are treated as finished by the repository.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

enum class LocalAuthStatus {
    INITIAL, // Start state
    RECONNECT, // Restore state
    IN_PROGRESS,
    SUCCESS,
    FAILED,
    CANCELED,
    ERROR_LOCKOUT
}
