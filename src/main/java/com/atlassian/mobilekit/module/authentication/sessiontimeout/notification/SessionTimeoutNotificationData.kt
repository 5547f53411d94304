/*
 * Holds the account id, auth environment and email read from a session-timeout notification
 * bundle; the Bundle-taking factory function fills it.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

internal data class SessionTimeoutNotificationData(
    val remoteAccountId: RemoteAccountId,
    val environment: AuthEnvironment,
    val email: String
)
