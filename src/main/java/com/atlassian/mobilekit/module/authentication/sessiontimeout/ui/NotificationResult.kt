/*
 * The outcome of handling a session-timeout notification: either Cancelled, or Completed with a
 * new account that may be null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

public sealed interface NotificationResult {
    public data object Cancelled : NotificationResult
    public data class Completed(val newAccount: AuthAccount?) : NotificationResult
}
