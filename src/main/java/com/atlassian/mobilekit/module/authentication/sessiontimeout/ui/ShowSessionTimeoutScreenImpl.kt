/*
 * Launches the session timeout screen for an account, with an optional interval, from the
 * foreground activity found after idle. Tracking of SessionTimeoutActivity starts before the
 * launch, which lets the lifecycle path see that a screen is already showing. The startActivity
 * call is switched to the main dispatcher. Nothing happens when no foreground activity is found.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.annotation.SuppressLint
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShowSessionTimeoutScreenImpl @Inject constructor(
    @Main private val mainDispatcher: CoroutineDispatcher,
    private val makeSessionTimeoutScreenIntent: MakeSessionTimeoutScreenIntent,
    private val activityTrackerApi: ActivityTrackerApi
) : ShowSessionTimeoutScreen {

    @SuppressLint("ImproperActivityTracking")
    override suspend fun invoke(account: AuthAccount, interval: Interval?) {
        val activity = activityTrackerApi.getForegroundActivityAfterIdle() ?: return
        activityTrackerApi.startTracking(clazz = SessionTimeoutActivity::class.java)
        withContext(mainDispatcher) {
            activity.startActivity(makeSessionTimeoutScreenIntent(account, interval))
        }
    }
}
