/*
 * Turns a notification's extras bundle into an intent for SessionTimeoutActivity, and turns the
 * activity's result back into a handler output. createIntent picks the action from the bundle's
 * notify_action string and throws for any other value. It then puts the notification data, the
 * interval when relevant and a true flag into the activity's extras. parseResult reports
 * AccountAdded when the returned intent carries a created account id, and Completed otherwise,
 * including when the intent is null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.Companion.interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity.Companion.getCreatedAccountId

/**
 * Shows the session timeout dialog for a session timeout or session expired notification bundle.
 */
internal object HandleSessionTimeoutContract : ActivityResultContract<Bundle, SessionTimeoutNotificationHandler.Output>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        val notificationData = SessionTimeoutNotificationData(input)
        val action = input.getString("notify_action")

        // A missing or unknown notify_action maps to null and then to an IllegalArgumentException,
        // so callers must pass only bundles from these two notification kinds.
        val actionType = when (action) {
            "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY" -> Action.SessionTimeout
            "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED" -> Action.SessionExpired
            else -> null
        } ?: throw IllegalArgumentException("Bundle does not represent a valid session timeout notification")

        // Unlike the session timeout notification, the session expired notification intent does not require the interval property.
        val interval: Interval? = if (actionType == Action.SessionTimeout) input.interval else null

        val intent = Intent(context, SessionTimeoutActivity::class.java)
            .putExtras(SessionTimeoutActivity.makeExtras(notificationData, interval, true))
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .setAction(actionType.value)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SessionTimeoutNotificationHandler.Output {
        val accountAddedResult = intent?.let { it.getCreatedAccountId() }
        return if (accountAddedResult != null) {
            SessionTimeoutNotificationHandler.Output.AccountAdded(accountAddedResult)
        } else {
            SessionTimeoutNotificationHandler.Output.Completed
        }
    }

    /**
     * Each value is set as the intent action, letting the activity check with contains which kind
     * of notification opened it.
     */
    sealed interface Action {
        val value: String

        data object SessionTimeout : Action {
            override val value = "com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.HandleSessionTimeoutContract"
            fun contains(intent: Intent) = intent.action == value
        }

        data object SessionExpired : Action {
            override val value = "com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.HandleSessionExpiredContract"
            fun contains(intent: Intent) = intent.action == value
        }
    }
}
