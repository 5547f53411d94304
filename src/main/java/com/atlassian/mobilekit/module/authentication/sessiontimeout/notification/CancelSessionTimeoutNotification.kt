package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

/**
 * Hides the session timeout notification shown for an account, if any.
 */
fun interface CancelSessionTimeoutNotification {
    operator fun invoke(forAccount: RemoteAccountId)
}
