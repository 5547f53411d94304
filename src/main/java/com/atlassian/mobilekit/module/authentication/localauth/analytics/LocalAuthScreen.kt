/*
 * Screen names passed to screenTracker; LOCAL_AUTH_API groups the operational API-call events.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal enum class LocalAuthScreen(val screenName: String) {
    LOCAL_AUTH_SCREEN("mobileLocalAuthenticationScreen"),

    LOCAL_AUTH_API("mobileLocalAuthApi"),
}
