/*
 * Watches the global compliance event stream and drives a tracker screen over the app. When an
 * event is not compliant, it shows or updates DeviceComplianceTrackerActivity on top of the
 * foreground activity; when all are compliant, it finishes that screen. Building the checker
 * starts both the event collection and activity tracking, so it works as soon as it exists. Events
 * are collected on the io dispatcher and debounced by DELAY, then handled on the main dispatcher
 * because the handling touches activities. handleComplianceCheck and startDeviceComplianceActivity
 * carry the non-compliant path, while the compliant path runs inline in the collector.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import android.app.Activity
import android.content.Intent
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.firstNotCompliantEvent
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceComplianceChecker(
    private val trackerApi: ActivityTrackerApi,
    private val globalState: ComplianceState,
    private val complianceAnalytics: DeviceComplianceAnalytics,
    private val dispatcherProvider: DispatcherProvider
) {

    init {
        registerForEvents()
        trackerApi.startTracking(DeviceComplianceTrackerActivity::class.java)
    }

    private fun registerForEvents() {
        // The launch returns at once, so the constructor does not wait for any events.
        CoroutineScope(dispatcherProvider.io).launch {
            globalState.getEventsData("GLOBAL_EVENT_STREAM_ID")
                .debounce(DELAY)
                .collect {
                    Sawyer.safe.d(TAG, "Received events: $it")
                    // Looking up, starting and finishing activities happen on the main dispatcher.
                    withContext(dispatcherProvider.main) {
                        val deviceComplianceEvent = it.firstNotCompliantEvent()
                        // A null result means no non-compliant event was found, so the tracker
                        // screen, if open, is closed.
                        if (deviceComplianceEvent != null) {
                            handleComplianceCheck(deviceComplianceEvent)
                        } else {
                            val trackingActivity = trackerApi.getTrackingActivity(DeviceComplianceTrackerActivity::class.java)
                            // Once finish() has run, isFinishing is true, so later compliant
                            // emissions neither track the verified event again nor finish twice.
                            if (trackingActivity != null && !trackingActivity.isFinishing && !trackingActivity.isDestroyed) {
                                complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceTrackerVerifiedEvent)
                                trackingActivity.finish()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Does nothing when there is no foreground activity. If the tracker is already in front, it is
     * updated in place rather than relaunched.
     */
    internal fun handleComplianceCheck(deviceComplianceEvent: Event.NonCompliantEvent) {
        val currentActivity: Activity = trackerApi.getForegroundActivity() ?: return
        if (currentActivity is DeviceComplianceTrackerActivity) {
            currentActivity.updateComplianceEvent(deviceComplianceEvent)
        } else {
            startDeviceComplianceActivity(currentActivity, deviceComplianceEvent)
        }
    }

    private fun startDeviceComplianceActivity(currentActivity: Activity, deviceComplianceEvent: Event.NonCompliantEvent) {
        val intent = DeviceComplianceTrackerActivity.createNewIntent(currentActivity, deviceComplianceEvent)
        // bring an existing tracker activity to the front instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        currentActivity.startActivity(intent)
        // Replaces the default window animation with a fade for this transition.
        currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {
        private const val TAG = "DeviceComplianceChecker"
        /**
         * Debounce window in milliseconds.
         */
        private const val DELAY = 500L
    }
}
