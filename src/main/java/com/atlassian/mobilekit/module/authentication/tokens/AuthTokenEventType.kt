package com.atlassian.mobilekit.module.authentication.tokens

/**
 * An enum to classify this auth token analytics event
 */
enum class AuthTokenEventType {
    SCREEN,
    UI,
    /**
     * Without an account id these are only logged locally and never sent.
     */
    TRACK,
    // operational
    OPERATIONAL
}
