/*
 * A function interface that records that an account was notified for a session-timeout interval;
 * callers invoke instances like suspend functions.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

public fun interface MarkAccountAsNotified {
    public suspend operator fun invoke(remoteAccountId: RemoteAccountId, interval: Interval)
}
