/*
 * Schedules and runs a remote device-integrity check, stores the resulting verdict and reports
 * analytics for each outcome. The constructor schedules a background job and registers as a
 * listener, so a device policy change or a cleared verdict reschedules it. Each job run first
 * re-checks the policy and the stored verdict, and cancels the job instead of calling the API when
 * the check is not needed. runCheck maps the app trust result to a stored verdict, a blocking Play
 * Store verdict, or a retry. errorCount is shared between retry and delay computation: retriable
 * failures lengthen the next delay, while a success or a non-retriable failure resets it.
 */
package com.atlassian.mobilekit.deviceintegrity.provider

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.apptrust.DeviceIntegrityCompromised
import com.atlassian.mobilekit.apptrust.DeviceIntegritySafe
import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUseCaseContext
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.analytics.GASDeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.deviceintegrity.storage.StoredVerdict
import com.atlassian.mobilekit.deviceintegrity.storage.VerdictClearedListener
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import com.atlassian.mobilekit.idcore.Task
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class RemoteIntegrityProvider(
    private val storage: DeviceIntegrityStorage,
    private val devicePolicyApi: DevicePolicyApi,
    private val appTrustModuleApi: AppTrustModuleApi,
    private val scheduler: MobileKitScheduler,
    private val analytics: DeviceIntegrityAnalytics,
    dispatcherProvider: DispatcherProvider
) : VerdictClearedListener, DevicePolicyChangeListener {
    /**
     * Dispatcher on which every scheduler callback launches its coroutine, because runTask is a
     * suspend function.
     */
    private val ioDispatcher = dispatcherProvider.io
    /**
     * Number of retriable failures since the last reset; read only by getNextSchedulerDelay. Play
     * Store errors and errors that are not AppTrustAPIError leave it unchanged.
     */
    private var errorCount = 0

    /**
     * The same task object is handed to the scheduler on every schedule, so every run goes through
     * the same policy gate.
     */
    private val verdictTask = object : Task {
        override suspend fun runTask() {
            // When MAM is off, the restriction is not enforced, or a verdict is already stored,
            // the pending job is removed under the shared identifier and no API call is made.
            if (!shouldRunCheck()) {
                cancelJob()
                return
            }

            // Called without a use case context, so scheduled runs always emit the operational
            // analytics events rather than the screen-specific ones.
            val verdict = runCheck()

            Sawyer.safe.d(
                tag = TAG,
                message = "Final Verdict = $verdict"
            )
        }
    }

    /**
     * Schedules the first run with the default 2000 ms delay while errorCount is still 0, then
     * subscribes to verdict clearing and policy changes.
     */
    init {
        initiateJobSchedulerTask()
        storage.registerVerdictClearedListener(this)

        devicePolicyApi.registerDevicePolicyChangeListener(this)
    }

    /**
     * Rescheduling here re-evaluates shouldRunCheck after the delay, so enabling the policy starts
     * checks and disabling it cancels them at the next run.
     */
    override fun onDevicePolicyChanged() {
        initiateJobSchedulerTask()
    }

    /**
     * A cleared verdict makes storage.getRemoteVerdict() null again, so the next scheduled run can
     * pass the gate.
     */
    override fun onVerdictCleared() {
        initiateJobSchedulerTask()
    }

    /**
     * Does not apply the shouldRunCheck gate itself. A non-null useCaseContext switches success,
     * block and error analytics to the screen-specific events. Returns the verdict that was
     * stored, or null when nothing was stored.
     */
    public suspend fun runCheck(useCaseContext: DeviceIntegrityUseCaseContext? = null): StoredVerdict? {
        Sawyer.safe.d(
            tag = TAG,
            message = "Running check"
        )

        var finalVerdict: StoredVerdict? = null

        // Track operational event for remote integrity started
        analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.remoteIntegrityStartedOperationalEvent)

        val result = appTrustModuleApi.getDeviceIntegrityStatus()

        when (result) {
            is Result.Success -> {
                // A success value that is neither Safe nor Compromised leaves finalVerdict null,
                // so nothing is stored, but the error count is still reset.
                if (result.value is DeviceIntegritySafe) {
                    Sawyer.safe.d(
                        tag = TAG,
                        message = VALIDATION_SUCCESS
                    )

                    // Track success event - either operational or UI based on use case context
                    trackSuccessEvent(useCaseContext)

                    finalVerdict = StoredVerdict(true, null)
                } else if (result.value is DeviceIntegrityCompromised) {
                    Sawyer.safe.d(
                        tag = TAG,
                        message = VALIDATION_DENIED
                    )

                    // Track block event with appropriate error details
                    val compromisedValue = result.value
                    // The compromise info is sent as error_str alongside the VALIDATION_DENIED
                    // reason, and it is also kept as the stored verdict's info.
                    trackBlockEvent(VALIDATION_DENIED, useCaseContext, compromisedValue.info)

                    finalVerdict = StoredVerdict(false, compromisedValue.info)
                }

                // Any successful API response ends the backoff, so the next failure starts again
                // at one step.
                resetErrorCount()
            }

            is Result.Error -> {
                val e = result.cause
                // Error causes that are not AppTrustAPIError produce no verdict, no analytics
                // event and no rescheduling.
                if (e is AppTrustAPIError) {
                    // Play Store problems are treated as a block: an unsafe verdict is stored with
                    // the reason string as its info, and no retry is scheduled.
                    getAppTrustPlayStoreError(e)?.let {
                        // Track play store related errors as block events
                        trackBlockEvent(it, useCaseContext)
                        finalVerdict = StoredVerdict(false, it)
                    } ?: run {
                        // Track general errors as error events
                        trackErrorEvent(e.errorMessage, e.errorCode, useCaseContext)
                        Sawyer.safe.d(
                            tag = TAG,
                            message = VALIDATION_FAILED
                        )

                        // Only this general-error branch can reschedule the job.
                        performRetry(e.errorRetriable)
                    }
                }
            }
        }

        // Once a verdict is stored, shouldRunCheck returns false, so later scheduled runs cancel
        // the job until the verdict is cleared.
        finalVerdict?.let {
            storage.storeRemoteVerdict(StoredVerdict(it.safe, it.info))
        }

        return finalVerdict
    }

    private fun initiateJobSchedulerTask() {
        // The delay is read from errorCount at scheduling time, which is why retry increments the
        // count before calling this.
        val jobDelay = getNextSchedulerDelay()

        scheduleJobAsync(verdictTask, jobDelay)
    }

    /**
     * With REPLACE under a single identifier, each new schedule supersedes the pending one, and
     * the job waits for a connected network.
     */
    private fun scheduleJobAsync(task: Task, jobDelay: Long) {
        scheduler.schedule(
            identifier = JOB_IDENTIFIER,
            initialDelayMillis = jobDelay,
            constraints = JobConstraints(
                networkType = NetworkType.CONNECTED
            ),
            existingJobPolicy = ExistingJobPolicy.REPLACE,
            callback = {
                // Run the job in a coroutine that uses the IO dispatcher
                CoroutineScope(ioDispatcher).launch {
                    // The logged time is the callback's current time plus the delay captured when
                    // the job was scheduled.
                    val date = Date(System.currentTimeMillis() + jobDelay)

                    Sawyer.safe.d(
                        tag = TAG,
                        message = "Scheduling job on ${dateTimeFormatter.format(date)}"
                    )

                    task.runTask()
                }
            }
        )
    }

    private fun cancelJob() {
        scheduler.cancel(JOB_IDENTIFIER)

        Sawyer.safe.d(
            tag = TAG,
            message = "Job canceled"
        )
    }

    /**
     * All three conditions must hold; a stored verdict stops checks whether it is safe or unsafe.
     */
    private fun shouldRunCheck(): Boolean {
        return devicePolicyApi.isMAMEnabled &&
            devicePolicyApi.enforceCompromisedDeviceRestriction &&
            storage.getRemoteVerdict() == null
    }

    private fun resetErrorCount() {
        errorCount = 0
    }

    private fun incrementErrorCount() {
        errorCount++
    }

    private fun retry() {
        incrementErrorCount()

        initiateJobSchedulerTask()
    }

    /**
     * Examples: errorCount 0 gives 2000 ms, 1 gives 240000 ms, 3 gives 720000 ms, and 60 or more
     * is capped at 14400000 ms.
     */
    private fun getNextSchedulerDelay(): Long {
        var delay = DEFAULT_SCHEDULER_DELAY

        if (errorCount > 0) {
            delay = minOf(SCHEDULE_STEP * errorCount, SCHEDULE_MAX)
        }

        return delay
    }

    /**
     * A non-retriable failure resets the backoff without rescheduling, so the next run only comes
     * from a policy change or a cleared verdict.
     */
    private fun performRetry(errorRetriable: Boolean) {
        if (errorRetriable) {
            retry()
        } else {
            resetErrorCount()
        }
    }

    /**
     * Returns null for every other error type, which sends the caller down the general-error path.
     */
    private fun getAppTrustPlayStoreError(appTrustAPIError: AppTrustAPIError): String? {
        return when (appTrustAPIError.errorType) {
            AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_OUTDATED -> PLAY_STORE_OUTDATED
            AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_NOT_FOUND -> PLAY_STORE_NOT_FOUND
            AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE -> PLAY_SERVICE_UNAVAILABLE
            else -> null
        }
    }

    private fun trackSuccessEvent(useCaseContext: DeviceIntegrityUseCaseContext?) {
        if (useCaseContext != null) {
            // Track UI-specific success event with screen name
            analytics.trackPlatformEvent(
                GASDeviceIntegrityAnalytics.getRemoteIntegritySuccessEvent(useCaseContext.screenName)
            )
        } else {
            // Track general operational success event
            analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.remoteIntegritySuccessOperationalEvent)
        }
    }

    /**
     * error_reason is always set; error_str is added only when non-null, so Play Store blocks
     * carry just the reason.
     */
    private fun trackBlockEvent(
        errorReason: String,
        useCaseContext: DeviceIntegrityUseCaseContext?,
        errorStr: String? = null
    ) {
        val attributes = mutableMapOf<String, Any>()
        errorStr?.let {
            attributes["error_str"] = it
        }
        attributes["error_reason"] = errorReason

        if (useCaseContext != null) {
            // Track UI-specific block event with screen name and error details
            analytics.trackPlatformEvent(
                GASDeviceIntegrityAnalytics.getRemoteIntegrityBlockEvent(useCaseContext.screenName),
                attributes
            )
        } else {
            // Track general operational block event
            analytics.trackPlatformEvent(
                GASDeviceIntegrityAnalytics.remoteIntegrityBlockOperationalEvent,
                attributes
            )
        }
    }

    /**
     * Because useCaseContext follows a defaulted parameter, callers pass all three arguments; null
     * error fields are left out of the attributes.
     */
    private fun trackErrorEvent(
        errorStr: String?,
        errorCode: Int? = null,
        useCaseContext: DeviceIntegrityUseCaseContext?
    ) {
        val attributes = mutableMapOf<String, Any>()
        errorStr?.let {
            attributes["error_str"] = it
        }
        errorCode?.let {
            attributes["error_code"] = it
        }

        if (useCaseContext != null) {
            // Track UI-specific error event with screen name and error details
            analytics.trackPlatformEvent(
                GASDeviceIntegrityAnalytics.getRemoteIntegrityErrorUIEvent(useCaseContext.screenName),
                attributes
            )
        } else {
            // Track general operational error event
            analytics.trackPlatformEvent(
                GASDeviceIntegrityAnalytics.remoteIntegrityErrorOperationalEvent,
                attributes
            )
        }
    }

    public companion object {
        /**
         * All delays are in milliseconds; the default applies only while errorCount is 0.
         */
        private const val DEFAULT_SCHEDULER_DELAY = 2000L
        private const val ONE_SECOND = 1000L
        /**
         * 240000 ms per retriable failure.
         */
        private const val SCHEDULE_STEP = 60 * 4 * ONE_SECOND
        /**
         * Caps the backoff at 60 steps, that is 14400000 ms.
         */
        private const val SCHEDULE_MAX = SCHEDULE_STEP * 60

        public const val VALIDATION_SUCCESS: String = "validationSuccess"
        public const val VALIDATION_DENIED: String = "validationDenied"
        public const val VALIDATION_FAILED: String = "validationFailed"
        public const val PLAY_SERVICE_UNAVAILABLE: String = "playServiceUnavailable"
        private const val PLAY_STORE_OUTDATED = "playStoreOutdated"
        private const val PLAY_STORE_NOT_FOUND = "playStoreNotFound"

        private const val TAG = "RemoteIntegrityProvider"
        /**
         * Shared by schedule and cancel so that both act on the same job.
         */
        private const val JOB_IDENTIFIER = "com.atlassian.mobilekit.deviceintegrity.remote.job"

        /**
         * Used only for the scheduling log line; Locale.US keeps the formatted text independent of
         * the device locale.
         */
        private val dateTimeFormatter = SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z", Locale.US)
    }
}
