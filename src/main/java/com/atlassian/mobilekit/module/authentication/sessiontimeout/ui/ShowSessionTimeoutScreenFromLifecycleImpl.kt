/*
 * Stops the session timeout screen from opening twice when a lifecycle event triggers it. It
 * returns without doing anything if no foreground activity is found after idle, if a
 * SessionTimeoutActivity is in front, or if one is still tracked. Otherwise it delegates to the
 * next-account flow.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.annotation.SuppressLint
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import javax.inject.Inject

@SuppressLint("ImproperActivityTracking")
class ShowSessionTimeoutScreenFromLifecycleImpl @Inject constructor(
    private val activityTrackerApi: ActivityTrackerApi,
    private val showSessionTimeoutScreenForNextAccount: ShowSessionTimeoutScreenForNextAccount
) : ShowSessionTimeoutScreenFromLifecycle {
    @SuppressLint("ImproperActivityTracking")
    override suspend fun invoke() {
        val activity = activityTrackerApi.getForegroundActivityAfterIdle() ?: return

        if (activity is SessionTimeoutActivity || isSessionTimeoutScreenAlreadyDisplayed()) return
        showSessionTimeoutScreenForNextAccount()
    }

    /**
     * A tracking entry for SessionTimeoutActivity exists once ShowSessionTimeoutScreenImpl has
     * called startTracking, so this also catches a screen that is not currently in front.
     */
    private fun isSessionTimeoutScreenAlreadyDisplayed(): Boolean =
        (activityTrackerApi.getTrackingActivity(SessionTimeoutActivity::class.java)) != null
}
