/*
 * Contract for cancelling the session-expired alarm scheduled for an account and expiry time.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface CancelSessionExpiredAlarm {
    suspend operator fun invoke(account: AuthAccount, expiresAt: Long)
}
