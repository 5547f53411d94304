/*
 * Clears the clipboard whenever its content changes while the app is in the foreground and the
 * device policy restricts clipboard use or data export, then sends a clipboard-leak analytics
 * event. Construction registers for app foreground and background callbacks, and schedules the
 * clipboard service lookup and listener registration on the handler after a 500 ms delay. Until
 * that runnable runs, clipboardManager is null and clip changes are not observed. isAppForeground
 * starts false and changes only through the tracker callbacks.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener

internal class DeviceClipboardTracker(
    context: Context,
    trackerApi: ActivityTrackerApi,
    private val complianceAnalytics: DeviceComplianceAnalytics,
    private val devicePolicyApi: DevicePolicyApi,
    handler: Handler = Handler(Looper.getMainLooper())
) : ActivityTrackerListener, ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Runs once on the handler; if the service is not a ClipboardManager, the safe cast leaves the
     * field null and no listener is added.
     */
    private val runnable: Runnable = Runnable {
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.addPrimaryClipChangedListener(this)
    }

    private var isAppForeground: Boolean = false

    internal var clipboardManager: ClipboardManager? = null

    init {
        trackerApi.registerListener(this)
        // With the default handler, the lookup runs on the main thread 500 ms after construction.
        handler.postDelayed(runnable, DELAY)
    }

    override fun notifyActivityCreated(activity: Activity) {}

    override fun notifyActivityResumed(activity: Activity) {}

    override fun notifyActivityDestroyed(activity: Activity) {}

    override fun onAppForeground() {
        isAppForeground = true
    }

    override fun onAppBackground() {
        isAppForeground = false
    }

    override fun onPrimaryClipChanged() {
        // Both conditions must hold, so clip changes made while the app is in the background are
        // left in place.
        if (shouldEnforceSecurity() && isAppForeground) {
            // The check passes when hasPrimaryClip is true and also when clipboardManager is null;
            // in that null case the clear is skipped but analytics are still sent.
            if (clipboardManager?.hasPrimaryClip() != false) {
                clearClipboard()
            }
        }
    }

    private fun clearClipboard() {
        clipboardManager?.clearPrimaryClip()
        sendAnalytics()
    }


    /**
     * Either policy flag alone is enough to enforce the restriction.
     */
    private fun shouldEnforceSecurity(): Boolean {
        return devicePolicyApi.enforceClipboardRestriction
            || devicePolicyApi.enforceDataExportRestriction
    }

    private fun sendAnalytics() {
        complianceAnalytics.trackPlatformEvent(
            GASDeviceComplianceEvents.deviceComplianceClipboardLeakEvent
        )
    }

    companion object {
        /**
         * In milliseconds, as postDelayed expects.
         */
        private const val DELAY = 500L
    }
}
