/*
 * Builds a SessionTimeoutNotificationHandler for an activity by taking the activity tracker from
 * the auth component and registering HandleSessionTimeoutContract with the given callback. Because
 * it calls registerForActivityResult, it must run before the activity reaches the started state,
 * as AndroidX requires. The same callback receives both the launcher's results and the handler's
 * direct Completed report.
 */
@file:JvmName("SessionTimeoutNotificationHandlerKt")

package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper

internal fun SessionTimeoutNotificationHandler(
    activity: ComponentActivity,
    activityResultCallback: ActivityResultCallback<SessionTimeoutNotificationHandler.Output>
): SessionTimeoutNotificationHandler {
    val authComponent = AuthDaggerWrapper.getComponent(activity)
    val activityTrackerApi = authComponent.activityTrackerApi
    val sessionTimeoutLauncher: ActivityResultLauncher<Bundle> =
        activity.registerForActivityResult(HandleSessionTimeoutContract, activityResultCallback)
    return SessionTimeoutNotificationHandlerImpl(
        activityTrackerApi,
        sessionTimeoutLauncher,
        activityResultCallback
    )
}
