/*
 * Once constructed, the checker schedules a single task on a TaskHandler built with the IO
 * dispatcher and DEFAULT_DELAY. The task compares the stored boot time with a freshly computed
 * one. When they disagree, it treats the device as rebooted: it clears stored verdicts and saves
 * the new boot time.
 */
package com.atlassian.mobilekit.deviceintegrity

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.analytics.GASDeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.idcore.Task
import com.atlassian.mobilekit.idcore.TaskHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class DeviceRebootChecker(
    private val storage: DeviceIntegrityStorage,
    private val analytics: DeviceIntegrityAnalytics,
    dispatcherProvider: DispatcherProvider
) {
    private val handler: TaskHandler = TaskHandler(dispatcherProvider.io, DEFAULT_DELAY, TAG)
    private val task = object : Task {
        override suspend fun runTask() {
            runCheck()
        }
    }

    init {
        handler.schedule(task)
    }

    private fun runCheck() {
        val originalBootTime = storage.getStoredBootTime()
        // A zero means no boot time has been saved. Verdicts are cleared and a baseline is
        // recorded, with no reboot event tracked.
        if (originalBootTime == 0L) {
            storage.clearVerdicts()
            storage.saveBootTime()
            return
        }

        val currentBootTime = storage.computeBootTimeInMillis()
        val diff = Math.abs(currentBootTime - originalBootTime)
        Sawyer.safe.d(TAG, "${"Boot diff $diff"}")
        // Differences up to 10,000 ms count as the same boot. For example, 1,000,000 stored
        // against 1,004,000 keeps the verdicts, while 1,020,000 clears them.
        if (diff > ALLOWED_DIFF) {
            analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.deviceRebootDetectedOperationalEvent)
            storage.clearVerdicts()
            storage.saveBootTime()
        }
    }

    companion object {
        const val DEFAULT_DELAY = 500L
        const val TAG = "DeviceRebootChecker"
        const val ALLOWED_DIFF = 10_000L
    }
}
