/*
 * Sends each error from the token extension functions to both analytics and the log under one tag.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.obsevability.logError

internal class AuthTokenOAuthExtensionsContextImpl(
    private val tracker: AuthAnalytics
) : AuthTokenOAuthExtensionsContext {
    override fun logError(throwable: Throwable, message: String, attributes: Map<String, String>) {
        tracker.logError("AuthTokenOAuth", throwable, attributes)
        // Only this log line carries the message, followed by the attributes map, while the
        // analytics call above gets the attributes alone.
        Sawyer.unsafe.wtf("AuthTokenOAuth", throwable, "$message $attributes")
    }
}
