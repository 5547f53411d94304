package com.atlassian.mobilekit.module.authentication

/**
 * Callers matching on this must cover both states.
 */
enum class SignUpOption {
    /** Signup not possible. */
    SIGNUP_DISABLED,

    /** Native signup enabled. */
    NATIVE_SIGNUP_ENABLED
}
