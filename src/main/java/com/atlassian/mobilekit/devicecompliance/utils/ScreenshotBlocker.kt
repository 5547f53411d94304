/*
 * Sets or lifts FLAG_SECURE on the foreground activity to match the device policy, re-checking on
 * every activity resume and every policy change. Two sets record, per activity instance, whether
 * the app already had the flag or this class set it, so lifting the policy clears only flags set
 * here. While the policy is on, it also registers DeviceComplianceDialogFragmentTracker, including
 * for nested fragments, so dialogs get the flag too. It unregisters when the policy is lifted or
 * the activity is destroyed. The constructor registers with both the activity tracker and the
 * policy API.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import android.app.Activity
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.devicecompliance.screenshot.FlagSecureHelper
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener
import java.util.Collections
import java.util.HashSet
import javax.inject.Inject

class ScreenshotBlocker @Inject constructor(
    private val trackerApi: ActivityTrackerApi,
    private val devicePolicyApi: DevicePolicyApi,
    private val dialogFragmentTracker: DeviceComplianceDialogFragmentTracker
) : ActivityTrackerListener, DevicePolicyChangeListener {

    /**
     * Both sets are keyed per activity instance, so each instance of one activity class has its
     * own record.
     */
    private val activitiesMarkedSecureByApp: MutableSet<String> = Collections.synchronizedSet(HashSet())
    private val activitiesMarkedSecureByScreenShotBlocker: MutableSet<String> = Collections.synchronizedSet(HashSet())

    init {
        trackerApi.registerListener(this)
        devicePolicyApi.registerDevicePolicyChangeListener(this)
    }

    override fun notifyActivityCreated(activity: Activity) {
        // updated secure flags on onResume instead of onCreated so we know if app has already marked flag_secure or not.
    }

    override fun notifyActivityDestroyed(activity: Activity) {
        unregisterFragmentCallbacks(activity)
        // Dropping the keys stops destroyed instances from piling up, and stops a later instance
        // with the same identity hash from inheriting their record.
        activitiesMarkedSecureByApp.remove(activityKey(activity))
        activitiesMarkedSecureByScreenShotBlocker.remove(activityKey(activity))
    }

    override fun notifyActivityResumed(activity: Activity) {
        applyScreenshotRestrictions()
    }

    override fun onAppForeground() {}

    override fun onAppBackground() {}

    override fun onDevicePolicyChanged() {
        applyScreenshotRestrictions()
    }

    private fun applyScreenshotRestrictions() {
        // Acts on the current foreground activity, not on an activity passed in. It returns with
        // no change when there is none.
        val currentActivity = trackerApi.getForegroundActivity() ?: return
        val instanceKey = activityKey(currentActivity)

        if (devicePolicyApi.enforceScreenshotRestriction) {
            // activity is already secure and we did not mark it, so the app did
            if (wasActivityAlreadySecure(currentActivity) && !activitiesMarkedSecureByScreenShotBlocker.contains(instanceKey)) {
                // app has already enabled FLAG_SECURE, so we do not touch it.
                activitiesMarkedSecureByApp.add(instanceKey)
            } else {
                // Reached when the flag is absent, or when it is present because this class set it
                // earlier, for example on a second resume of the same instance.
                FlagSecureHelper.setSecureFlags(currentActivity)
                activitiesMarkedSecureByScreenShotBlocker.add(instanceKey)
            }

            registerFragmentCallbacks(currentActivity)
        } else {
            // restriction lifted: clear only the flags we set ourselves
            if (activitiesMarkedSecureByScreenShotBlocker.contains(instanceKey)) {
                // Activities recorded in activitiesMarkedSecureByApp keep their flag.
                FlagSecureHelper.clearSecureFlags(currentActivity)
                activitiesMarkedSecureByScreenShotBlocker.remove(instanceKey)
            }

            unregisterFragmentCallbacks(currentActivity)
        }
    }

    private fun registerFragmentCallbacks(currentActivity: Activity) {
        if (currentActivity is FragmentActivity) {
            val supportFragmentManager = currentActivity.supportFragmentManager
            supportFragmentManager.registerFragmentLifecycleCallbacks(dialogFragmentTracker, true)
        }
    }

    private fun unregisterFragmentCallbacks(currentActivity: Activity) {
        if (currentActivity is FragmentActivity) {
            currentActivity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(dialogFragmentTracker)
        }
    }

    /**
     * For example, "MainActivity@12345" names one instance; two instances of the same class get
     * different suffixes.
     */
    private fun activityKey(activity: Activity): String =
        activity.javaClass.name + "@" + System.identityHashCode(activity)

    private fun wasActivityAlreadySecure(currentActivity: Activity): Boolean {
        // Bit test on the window's layout flags. It is true whoever set FLAG_SECURE.
        return currentActivity.window.attributes.flags and LayoutParams.FLAG_SECURE != 0
    }
}
