/*
 * Routes a session-timeout or session-expired notification intent either to a fresh launch of the
 * session-timeout screen through the registered result launcher or back to an already open
 * SessionTimeoutActivity. The "notify_action" extra selects the case, and the tracked activity's
 * remoteAccountId decides whether the open screen already shows the same account. When it reuses
 * the open screen, it reports Completed to the callback itself, because no launch takes place to
 * deliver a result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity

import javax.inject.Inject
import javax.inject.Provider
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.Companion.remoteAccountId

internal class SessionTimeoutNotificationHandlerImpl @Inject constructor(
    val activityTrackerApi: Provider<ActivityTrackerApi>,
    val launcher: ActivityResultLauncher<Bundle>,
    val activityResultCallback: ActivityResultCallback<SessionTimeoutNotificationHandler.Output>
) : SessionTimeoutNotificationHandler {

    override fun handle(intent: Intent) {
        // An intent with no extras or an unknown action throws IllegalArgumentException before any
        // activity lookup happens.
        val action = when (intent.extras?.getString("notify_action")) {
            "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY" ->
                HandleSessionTimeoutContract.Action.SessionTimeout
            "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED" ->
                HandleSessionTimeoutContract.Action.SessionExpired
            else -> {
                throw
                IllegalArgumentException("Bundle does not represent a valid session timeout notification")
            }
        }

        // Null when no SessionTimeoutActivity is tracked; the lookup also runs for expired
        // notifications, which then ignore it.
        val sessionTimeoutActivity = activityTrackerApi.get().getTrackingActivity(SessionTimeoutActivity::class.java)

        when (action) {
            // Expired notifications always start a new launch, even while a session-timeout screen
            // is already showing.
            HandleSessionTimeoutContract.Action.SessionExpired -> {
                launch(launcher, intent)
            }
            else -> {
                if (sessionTimeoutActivity == null) {
                    launch(launcher, intent)
                } else {
                    val isDisplayingSameAccountSessionTimeoutMessage =
                        sessionTimeoutActivity.intent.remoteAccountId ==
                                intent.remoteAccountId
                    // For example, a timeout for the account already on screen brings that task to
                    // the front instead of stacking a second copy, while a timeout for a different
                    // account gets a new launch.
                    if (isDisplayingSameAccountSessionTimeoutMessage) {
                        val taskId = sessionTimeoutActivity.taskId
                        val am = sessionTimeoutActivity.getSystemService(ActivityManager::class.java)
                        am.moveTaskToFront(taskId, 0)
                        activityResultCallback.onActivityResult(SessionTimeoutNotificationHandler.Output.Completed)
                    } else {
                        launch(launcher, intent)
                    }
                }
            }
        }
    }

    private fun launch(launcher: ActivityResultLauncher<Bundle>, intent: Intent) {
        // The whole extras bundle is the launch input, so HandleSessionTimeoutContract receives
        // notify_action and the account fields exactly as the intent carried them.
        val extras = requireNotNull(intent.extras) { "Not a valid session timeout notification bundle" }
        launcher.launch(extras)
    }
}
