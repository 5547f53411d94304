package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

/**
 * Defining any analytics utility methods to support the AuthTokenModule specific needs
 * related to analytics events.
 */

fun eventPropertiesForAnalytics(accountType: AuthAccountType): Map<String, Any> = buildMap<String, Any> {
    // AA maps to 0 and OAUTH to 1; any other type adds nothing, leaving the map empty.
    when (accountType) {
        AuthAccountType.AA -> put("auth_type", 0)
        AuthAccountType.OAUTH -> put("auth_type", 1)
        else -> {}
    }
}

fun eventPropertiesForAnalytics(authToken: AuthToken): Map<String, Any> =
    eventPropertiesForAnalytics(authToken.authAccountType)
