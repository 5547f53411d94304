/*
 * Defines the closed set of per-account session timeout events. Each one carries the affected
 * account, and the added, loaded and changed variants also carry an expiry time as a Long.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

sealed interface SessionTimeoutEvent {
    val account: AuthAccount
    data class TimeoutAdded(override val account: AuthAccount, val expiresAt: Long) : SessionTimeoutEvent

    data class TimeoutRemoved(override val account: AuthAccount) : SessionTimeoutEvent

    data class TimeoutLoaded(
        override val account: AuthAccount,
        val expiresAt: Long,
    ) : SessionTimeoutEvent

    data class AccountRemoved(override val account: AuthAccount) : SessionTimeoutEvent
    data class TimeoutChanged(override val account: AuthAccount, val expiresAt: Long) : SessionTimeoutEvent
}
