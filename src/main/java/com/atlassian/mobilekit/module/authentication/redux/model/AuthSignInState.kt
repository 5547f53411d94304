package com.atlassian.mobilekit.module.authentication.redux.model

/* Sign In State Data Model */

enum class AuthSignInState {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering changes both.
     */
    SIGNED_OUT,
    SIGNING_IN,
    SIGNED_IN,
    ERROR,
    PARTIAL,
    ERROR_PARTIAL
}
