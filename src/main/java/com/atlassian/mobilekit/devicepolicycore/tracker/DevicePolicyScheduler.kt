/*
 * Keeps one background policy-refresh job scheduled with MobileKitScheduler and drives it from
 * changes to stored policy data. After a one-second debounce, a change to the MAM policy entry
 * either schedules polling or tears it down. Polling is scheduled when accounts exist and MAM is
 * enabled, and torn down otherwise. The delay comes from the retry count, the stored poll time and
 * the oldest policy timestamp, and the computed poll time is written back to the data API. A
 * failed fetch raises retryCount and reschedules, while a successful fetch clears it.
 */
package com.atlassian.mobilekit.devicepolicycore.tracker

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.PolicyFilter
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DevicePolicyScheduler(
    private val repository: AtlassianPolicyRepository,
    private val scheduler: MobileKitScheduler,
    private val devicePolicyDataApi: DevicePolicyDataApi,
    private val clock: Clock,
    dispatcherProvider: DispatcherProvider
) : DevicePolicyDataChangeListener {
    /**
     * Exists only in memory, so it starts false for every new instance.
     */
    var succeededOnce = false
    /**
     * Counts consecutive failed fetches and selects the backoff branch in getNextDelay. A success
     * or a cancellation clears it.
     */
    var retryCount = 0
    private val ioDispatcher = dispatcherProvider.io
    /**
     * Each kind of request cancels only its own earlier coroutine, so a pending schedule and a
     * pending cancel can both run.
     */
    private var job: Job? = null
    private var cancelJob: Job? = null

    init {
        devicePolicyDataApi.addAtlassianPolicyChangeListener(this)
    }

    override fun onDataChanged(key: String) {
        // No accounts left means there is nothing to poll for, so polling is torn down.
        if (key == "atlassianMAMPolicies") {
            when {
                devicePolicyDataApi.getAtlassianPolicyAccountIds().isNullOrEmpty() ->
                    cancelUpdatePolicyJob()
                else -> scheduleUpdatePolicyJob()
            }
        }
    }

    fun scheduleUpdatePolicyJob() {
        // Rapid calls collapse into one, because only the last call within the one-second wait
        // reaches the scheduler.
        job?.cancel()
        job = Job().also {
            getScope(it).launch {
                delay(delay)
                if (devicePolicyDataApi.isMAMEnabled) {
                    val nextSchedule = getNextDelay()
                    scheduleUpdatePolicyJobAsync(nextSchedule)
                } else {
                    cancelAndResetPolling()
                }
            }
        }
    }

    fun cancelUpdatePolicyJob() {
        cancelJob?.cancel()
        cancelJob = Job().also {
            getScope(it).launch {
                delay(delay)
                cancelAndResetPolling()
            }
        }
    }

    fun resetRetry() {
        retryCount = 0
    }

    fun updateRetry() {
        retryCount++
    }

    private fun scheduleUpdatePolicyJobAsync(
        delay: Long
    ) {
        // REPLACE makes this job supersede any queued job with the same identifier. CONNECTED
        // holds the job until the device has network.
        scheduler.schedule(
            identifier = JOB_IDENTIFIER,
            initialDelayMillis = delay,
            constraints = JobConstraints(networkType = NetworkType.CONNECTED),
            existingJobPolicy = ExistingJobPolicy.REPLACE,
            callback = {
                repository.fetchAtlassianPolicies {
                    // On failure, retryCount rises before rescheduling so that the next delay
                    // comes from the backoff branch.
                    if (it == DevicePolicyUpdateResult.Success) {
                        Sawyer.safe.d(TAG, "Device Policies Poll: Success")
                        succeededOnce = true
                        resetRetry()
                    } else {
                        Sawyer.safe.d(TAG, "Device Policies Poll: Failed")
                        updateRetry()
                        scheduleUpdatePolicyJob()
                    }
                }
            }
        )
        // This time is now plus the delay, measured when the job is scheduled. The network
        // constraint can make the actual run later.
        setScheduledPollTime(clock.getCurrentTimeInMillis() + delay)
    }

    /**
     * Binding each scope to its own Job on the IO dispatcher means cancelling that Job stops only
     * that coroutine.
     */
    private fun getScope(forJob: Job): CoroutineScope =
        object : CoroutineScope {
            override val coroutineContext = ioDispatcher + forJob
        }

    private fun getNextDelay(timeNowInMillis: Long = clock.getCurrentTimeInMillis()): Long {
        val pollSchedule = getPollSchedule()
        if (retryCount > 0) {
            // Linear backoff capped at the poll period. For example, retry 3 waits 45 minutes, and
            // on the 8-hour schedule the cap is reached at retry 32.
            return min(MIN_BACKOFF_INTERVAL_MILLIS * retryCount, pollSchedule)
        }
        val scheduledPollTime = devicePolicyDataApi.scheduledPollTime
        val oldestPolicyTimestamp = devicePolicyDataApi.oldestPolicyTimestamp

        // Zero or less, including the -1 written on cancel, means no poll is scheduled.
        if (scheduledPollTime <= 0) {
            // not scheduled
            return pollSchedule
        }

        if (oldestPolicyTimestamp <= 0) {
            // No policies present
            return when {
                scheduledPollTime <= timeNowInMillis ->
                    // Already overdue: poll right away unless a poll has succeeded before.
                    // If it fails, the retry backoff decides the next poll.
                    if (!succeededOnce) {
                        0
                    } else {
                        pollSchedule
                    }
                // A stored time within one period is kept. For example, a poll due in 2 hours on
                // the 8-hour schedule gives a 2-hour delay.
                scheduledPollTime <= timeNowInMillis + pollSchedule -> scheduledPollTime - timeNowInMillis
                else -> pollSchedule
            }
        }

        val elapsedSince = timeNowInMillis - oldestPolicyTimestamp
        if (elapsedSince <= pollSchedule) {
            // With a 7-day period and a policy 2 days old, the delay is 5 days. When the policy is
            // exactly 7 days old, the modulo is 0 and the delay is a full period.
            return pollSchedule - elapsedSince % pollSchedule
        }
        // A policy older than one period is overdue, so the poll runs immediately.
        return 0
    }

    private fun getPollSchedule(): Long {
        val isUnverifiedServers = devicePolicyDataApi.hasPolicy(PolicyFilter.NULL_POLICY)
        val non7DayPoll = devicePolicyDataApi.hasPolicy(PolicyFilter.NON_DEFAULT_POLICY)
        // A null policy or any non-default policy shortens the period to 8 hours. Otherwise the
        // period is 7 days.
        return when {
            isUnverifiedServers || non7DayPoll -> SCHEDULE_8_HR
            else -> SCHEDULE_7_DAYS
        }
    }

    private fun setScheduledPollTime(
        newTimeInMillis: Long
    ) {
        // Only positive times are logged, but the -1 sentinel is still stored so that getNextDelay
        // sees nothing scheduled.
        if (newTimeInMillis > 0) {
            Sawyer.safe.d(TAG, "Next poll -> ${dateTimeFormatter.format(Date(newTimeInMillis))} ")
        }
        devicePolicyDataApi.scheduledPollTime = newTimeInMillis
    }

    private fun cancelAndResetPolling() {
        // Stops the scheduler job only. The debounced coroutines are not cancelled here.
        scheduler.cancel(JOB_IDENTIFIER)
        resetRetry()
        setScheduledPollTime(-1)
        Sawyer.safe.d(TAG, "Fetch policies job is canceled")
    }

    companion object {
        private const val TAG = "DevicePolicyScheduler"
        const val JOB_IDENTIFIER = "com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler.job"
        val dateTimeFormatter = SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z", Locale.US)
        private const val delay = 1000L
        private const val ONE_HOUR_MILLIS = 60 * 60 * 1000L
        private const val HOUR_8 = 8L
        private const val HOUR_7_DAYS = 7 * 24L
        /**
         * These work out to 28,800,000 ms and 604,800,000 ms.
         */
        const val SCHEDULE_8_HR = ONE_HOUR_MILLIS * HOUR_8
        const val SCHEDULE_7_DAYS = ONE_HOUR_MILLIS * HOUR_7_DAYS
        const val MIN_BACKOFF_INTERVAL_MILLIS = 15 * 60 * 1000L
    }
}
