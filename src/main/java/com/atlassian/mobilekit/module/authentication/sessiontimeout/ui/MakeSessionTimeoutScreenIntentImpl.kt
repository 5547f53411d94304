/*
 * Builds the Intent that opens SessionTimeoutActivity for an account. It packs the account's
 * remote id, auth environment and email into SessionTimeoutNotificationData and passes that, with
 * the optional interval, to SessionTimeoutActivity.makeExtras.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.content.Context
import android.content.Intent

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountIdOrThrow
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.HandleSessionTimeoutContract
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutNotificationData

import javax.inject.Inject

class MakeSessionTimeoutScreenIntentImpl @Inject constructor(
    val context: Context,
) : MakeSessionTimeoutScreenIntent {
    override fun invoke(account: AuthAccount, interval: Interval?) =
        Intent(context, SessionTimeoutActivity::class.java).apply {
            // NEW_TASK lets the Intent start an activity from a non-Activity context; CLEAR_TOP
            // reuses an existing SessionTimeoutActivity in the task by closing the activities
            // above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            action = HandleSessionTimeoutContract.Action.SessionTimeout.value
            // A missing email or environment makes requireNotNull throw IllegalArgumentException,
            // so no Intent is returned.
            val email = requireNotNull(account.userProfile?.email) {
                "User profile email cannot be null"
            }
            val environment = requireNotNull(account.authEnvironment) {
                "Auth environment cannot be null"
            }
            val accountId = account.remoteId.toRemoteAccountIdOrThrow()

            val intentData = SessionTimeoutNotificationData(accountId, environment, email)
            putExtras(SessionTimeoutActivity.makeExtras(intentData, interval, false))
        }
}
