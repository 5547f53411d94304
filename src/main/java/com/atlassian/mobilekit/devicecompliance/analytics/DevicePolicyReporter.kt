/*
 * Listens for device policy changes and, after each one, hands a reporting task to a TaskHandler
 * built on the IO dispatcher; when the task runs with MAM enabled, it builds the report through
 * DevicePolicyReportHelper and sends it to the compliance analytics.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import com.atlassian.mobilekit.idcore.Task
import com.atlassian.mobilekit.idcore.TaskHandler

class DevicePolicyReporter(
    dispatcherProvider: DispatcherProvider,
    val devicePolicyApi: DevicePolicyApi,
    val complianceAnalytics: DeviceComplianceAnalytics
) : DevicePolicyChangeListener {
    companion object {
        private const val DEFAULT_DELAY = 3000L
        private const val TAG = "DevicePolicyReporter"
    }

    private val handler: TaskHandler = TaskHandler(
        dispatcherProvider.io,
        DEFAULT_DELAY,
        tag = TAG
    )

    /**
     * The MAM check is made when the task runs, not when the change arrives, so the value of
     * isMAMEnabled at run time decides the outcome.
     */
    private val task = object : Task {
        override suspend fun runTask() {
            if (shouldReport()) {
                report()
            }
        }
    }

    init {
        // Registration happens during construction, so changes can arrive as soon as the reporter
        // exists.
        devicePolicyApi.registerDevicePolicyChangeListener(this)
    }

    override fun onDevicePolicyChanged() {
        initiateTask()
    }

    private fun initiateTask() {
        handler.schedule(task)
    }

    private fun shouldReport(): Boolean {
        return devicePolicyApi.isMAMEnabled
    }

    private fun report() {
        val pair = DevicePolicyReportHelper.getReportEvent(devicePolicyApi)
        pair?.let { (event, params) ->
            complianceAnalytics.trackPlatformEvent(event, params)
        }
    }
}
