/*
 * Immutable value holding one session-timeout notification's account, environment, email,
 * triggering interval (nullable), Type and fromSystemUI flag. The constructor is internal, so only
 * this module creates instances.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

public data class NotificationContent internal constructor(
    val accountId: RemoteAccountId,
    val environment: AuthEnvironment,
    val email: String,
    val interval: Interval?,
    val type: Type,
    val fromSystemUI: Boolean,
)
