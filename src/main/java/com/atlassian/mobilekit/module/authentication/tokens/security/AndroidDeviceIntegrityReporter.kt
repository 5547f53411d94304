/*
 * Decides whether to send a device integrity analytics event by comparing the current root check
 * with the value and time last saved in the store. An event goes out only when the result changed
 * or more than five whole days have passed since the last save; each sent event also saves the new
 * result. Construction schedules a first check after one second. Each report() call cancels any
 * pending check and schedules a new one after fifteen seconds, so a burst of calls leads to a
 * single check. Every scheduled check gets its own Job and runs on the dispatcher.
 */
package com.atlassian.mobilekit.module.authentication.tokens.security

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics
import com.atlassian.mobilekit.module.authentication.tokens.GASAuthTokenEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Reports Android-specific security metrics.
 * Only sends a report when the security state differs from the stored one
 * or more than [MIN_REPORT_INTERVAL_DAYS] days have passed since the last check.
 */
class AndroidDeviceIntegrityReporter(
    private val analytics: AuthTokenAnalytics,
    private val rootChecker: RootChecker,
    private val store: DeviceIntegrityStore
) {
    private var reportJob: Job? = null

    /**
     * Read each time a check is scheduled, so changing it affects only checks scheduled
     * afterwards.
     */
    internal var dispatcher: CoroutineDispatcher = Dispatchers.IO

    init {
        scheduleReport(initialDelay)
    }

    private fun reportAnalytics() {
        // Stored as 1 for secure and 0 for rooted. The store returns -1 when empty, so the first
        // run always reports.
        val isDeviceSecure = if (rootChecker.isRooted()) 0 else 1
        val lastIsSecure = store.getLastSecurityInfo()
        val lastCheckTime = store.getLastCheckTime()
        // Integer division drops partial days. For example, 6.9 days elapsed gives 6, which passes
        // the check, while 5.9 gives 5, which does not.
        val daysSinceLastReport = (System.currentTimeMillis() - lastCheckTime) / ONE_DAY

        if (isDeviceSecure != lastIsSecure || daysSinceLastReport > MIN_REPORT_INTERVAL_DAYS) {
            Sawyer.safe.d(TAG, "reportAnalytics")
            analytics.trackEvent(
                GASAuthTokenEvent.deviceIntegrity,
                mapOf(
                    "isSecure" to isDeviceSecure
                )
            )
            store.saveSecurityInfo(isDeviceSecure)
        }
    }

    @Synchronized
    fun report() {
        scheduleReport()
    }

    private fun scheduleReport(delayInMillis: Long = defaultDelay) {
        Sawyer.safe.d(TAG, "scheduleNewReport")
        // Cancelling first means only the latest scheduled check runs.
        reportJob?.cancel()

        val job = Job().also {
            reportJob = it
        }

        getScope(job).async {
            delay(delayInMillis)
            reportAnalytics()
        }
    }

    private fun getScope(forJob: Job) = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = dispatcher + forJob
    }

    companion object {
        private const val TAG = "DIReporter"
        private const val ONE_DAY = 86400000L
        private const val MIN_REPORT_INTERVAL_DAYS = 5L
        private const val initialDelay = 1000L // 1s
        private const val defaultDelay = 15000L // 15s
    }
}
