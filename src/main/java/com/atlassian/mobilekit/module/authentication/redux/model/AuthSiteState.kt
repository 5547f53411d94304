/*
 * Enumerates site refresh states: unset, refreshing, available, and four error causes.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

enum class AuthSiteState {
    NOT_SET, REFRESHING, AVAILABLE,
    ERROR_INVALID_TOKEN,
    ERROR_NO_INTERNET_CONNECTIVITY,
    ERROR_NO_SITES,
    ERROR_UNKNOWN
}
