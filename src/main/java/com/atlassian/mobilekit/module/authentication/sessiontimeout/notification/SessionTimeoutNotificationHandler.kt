/*
 * Contract for handling a session-timeout notification intent; Output is what reaches the activity
 * result callback, either Completed or AccountAdded carrying a local account id.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Intent

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

interface SessionTimeoutNotificationHandler {
    fun handle(intent: Intent)

    sealed interface Output {
        data object Completed : Output

        data class AccountAdded(val localAccountId: LocalAccountId) :
            Output
    }
}
