package com.atlassian.mobilekit.module.authentication.localauth.overlay

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

/**
 * LocalAuthSecureOverlay implements the activity lifecycle to secure each activity in the app
 * it lists the activities and their secure state, secures them while they are in the background
 * and restores their original state once the activity returns to the foreground
 */
class LocalAuthSecureOverlay(
    private val application: Application,
    private val devicePolicyApi: DevicePolicyApi
) : Application.ActivityLifecycleCallbacks {

    // Activity map that record the activity name and its secure state.
    internal var activityMap = mutableMapOf<String, Boolean>()

    /**
     * Registering twice would deliver every callback twice. stop() undoes this registration.
     */
    fun start() = application.registerActivityLifecycleCallbacks(this)

    fun stop() {
        application.unregisterActivityLifecycleCallbacks(this)
        // Recorded states are dropped, so activities paused before stop() are not restored by this
        // overlay.
        activityMap.clear()
    }

    // Called when the activity is first created.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // When the device policy already enforces the restriction, this overlay leaves windows
        // untouched in every callback.
        if (devicePolicyApi.enforceScreenshotRestriction) {
            // Nothing to do since the screenshot restriction is already enforced
        } else {
            // From API 33, hiding the recents thumbnail once at creation is enough. Older versions
            // fall back to toggling FLAG_SECURE on pause and resume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.setRecentsScreenshotEnabled(false)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {
    }

    // Called when the activity is becoming visible.
    override fun onActivityStarted(activity: Activity) {
    }

    // Called when the activity will start interacting with the user.
    override fun onActivityResumed(activity: Activity) {
        if (devicePolicyApi.enforceScreenshotRestriction) {
            // Nothing to do since the screenshot restriction is already enforced
        } else {
            // Entries are keyed by class name, so two instances of one activity class share a
            // single entry and the last pause wins. An activity with no recorded pause is left
            // unchanged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Clear the flag to show the activity content.
                activityMap[activity.javaClass.name]?.let { secure ->
                    // If the activity was originally not secured, clear the FLAG_SECURE flag
                    // This will show the activity contents when it is displayed.
                    if (!secure) {
                        // Cleared only when the activity had no FLAG_SECURE before its pause.
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } // If the activity was originally secured, do not modify its security settings
                }
            }
        }
    }

    // Called when the activity is about to stop interacting with the user.
    override fun onActivityPaused(activity: Activity) {
        if (devicePolicyApi.enforceScreenshotRestriction) {
            // Nothing to do since the screenshot restriction is already enforced
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // The original state is read before the flag is set. Resume can then tell the flag
                // added here apart from one the activity set itself.
                isSecure(activity).also { secure ->
                    // Record the activity and its current security setting.
                    activityMap[activity.javaClass.name] = secure

                    // If the activity is not secured, apply the FLAG_SECURE flag.
                    // This will hide the activity contents when it is backgrounded.
                    // if the activity is already secured, do not modify its security settings.
                    if (!secure)
                        // With FLAG_SECURE, the backgrounded window shows no content in recents
                        // and cannot be captured.
                        activity.window.setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                }
            }
        }
    }

    // Called when the activity is no longer visible.
    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Returns true if the activity is secured, false otherwise.
     *
     * @param activity Activity.
     * @return true if the activity is secured, false otherwise.
     */
    private fun isSecure(activity: Activity) = (
            activity.window.attributes.flags and
                WindowManager.LayoutParams.FLAG_SECURE != 0
            )
}
