package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

/**
 * Hides the session expired notification shown for an account, if any.
 */
fun interface CancelSessionExpiredNotification {
    operator fun invoke(forAccount: RemoteAccountId)
}
