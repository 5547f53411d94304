package com.atlassian.mobilekit.devicecompliance.events.triggers

import android.app.Activity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.Task
import com.atlassian.mobilekit.idcore.TaskHandler
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener

/**
 * Event to determine when an evaluation cycle should be triggered based on the compliance checks
 * performed from the main application's lifecycle events, i.e., onResume, onStart and onStop.
 *
 * An evaluation cycle should be run when a new activity is opened or the application is brought
 * to the foreground, subject to event density-checking to minimise the number of evaluations
 * in a given time period.
 */
class AppTrigger(
    private val trackerApi: ActivityTrackerApi,
    devicePolicyApi: DevicePolicyApi,
    dispatcherProvider: DispatcherProvider,
    listenersSet: Set<EvalTriggerListener>
) : AbstractTrigger(devicePolicyApi, listenersSet), ActivityTrackerListener {

    companion object {
        // Event density Cool Off Period is briefly rate-limiting app lifecycle events
        // so we don't call compliance services (e.g., DevicePolicy) more than strictly necessary.
        private const val DEFAULT_DELAY = 50L
        private const val TAG = "AppTrigger"
    }

    /**
     * Both entry points schedule the same notifyTask on this single handler, and DEFAULT_DELAY (50
     * ms) is the cool-off window described above.
     */
    private val handler: TaskHandler = TaskHandler(dispatcherProvider.io, DEFAULT_DELAY, TAG)

    private val notifyTask = object : Task {
        override suspend fun runTask() {
            notifyListeners()
        }
    }

    init {
        // This must stay below handler and notifyTask: initializers run in declaration order, and
        // a callback arriving during registration needs both set.
        trackerApi.registerListener(this)
    }

    /**
     * A return to the foreground always schedules an evaluation, with no activity check.
     */
    override fun onAppForeground() {
        handler.schedule(notifyTask)
    }

    override fun notifyActivityResumed(activity: Activity) {
        // Checks the tracker's current foreground activity, not the activity parameter; when none
        // is tracked, nothing is scheduled.
        if (trackerApi.getForegroundActivity() != null && trackerApi.getForegroundActivity() !is DeviceComplianceTrackerActivity) { // avoid responding to the activity we just created
            handler.schedule(notifyTask)
        }
    }

    override fun notifyActivityCreated(activity: Activity) {
        // NOOP
    }

    override fun notifyActivityDestroyed(activity: Activity) {
        // NOOP
    }

    override fun onAppBackground() {
        // NOOP
    }
}
