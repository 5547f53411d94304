/*
 * Runs jobs through WorkManager and keeps each job's callback in memory under its identifier.
 * schedule and scheduleRecurrent store the callback first, then enqueue unique work named by the
 * identifier. The request's input data is built with putIdentifier, and invokeCallback later looks
 * the callback up by identifier. Callbacks live only in this process, while WorkManager keeps work
 * across restarts. A job that runs after a restart therefore finds no callback unless it was
 * registered again.
 */
package com.atlassian.mobilekit.scheduler

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Default implementation of the [MobileKitScheduler]
 *
 * Intended to be a singleton, use getInstance method to obtain an instance
 */
class MobileKitSchedulerImpl private constructor(val context: Context) : MobileKitScheduler {
    companion object {
        /**
         * Double-checked locking. The Volatile field lets the unlocked first read see a fully
         * built instance. The context from the first call is kept, and contexts passed in later
         * calls are ignored.
         */
        @Volatile
        private var sharedInstance: MobileKitScheduler? = null

        @JvmStatic
        fun getInstance(context: Context): MobileKitScheduler =
            sharedInstance ?: synchronized(this) {
                sharedInstance ?: MobileKitSchedulerImpl(context).also { sharedInstance = it }
            }
    }

    /**
     * A synchronized map, because scheduling and worker execution can touch it from different
     * threads. Each identifier has one entry, so scheduling again overwrites the earlier callback.
     */
    internal val callbacks = Collections.synchronizedMap(HashMap<String, () -> Unit>())

    override fun schedule(
        identifier: String,
        initialDelayMillis: Long?,
        constraints: JobConstraints?,
        existingJobPolicy: ExistingJobPolicy,
        callback: () -> Unit
    ) {
        // A missing initialDelayMillis becomes 0, meaning no delay.
        val request = OneTimeWorkRequest.Builder(WorkerImpl::class.java)
            .setInitialDelay(initialDelayMillis ?: 0, TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder().putIdentifier(identifier).build()
            )
            .setConstraints(toWorkManagerConstrains(constraints))
            .build()

        // Stored before enqueueing so that work with no delay cannot run before its callback
        // exists. The callback is replaced even under KEEP, when the existing work stays queued.
        callbacks[identifier] = callback

        // The identifier is the unique work name, so it is the key for both this enqueue and
        // cancel.
        workManager(context).enqueueUniqueWork(identifier, toWorkManagerPolicy(existingJobPolicy), request)
    }

    override fun scheduleRecurrent(
        identifier: String,
        repeatIntervalMillis: Long,
        initialDelayMillis: Long?,
        constraints: JobConstraints?,
        existingJobPolicy: ExistingJobPolicy,
        callback: () -> Unit
    ) {
        // The repeat interval goes to WorkManager unchanged, and WorkManager applies its own
        // limits to the interval.
        val request =
            PeriodicWorkRequest.Builder(
                WorkerImpl::class.java, repeatIntervalMillis, TimeUnit.MILLISECONDS
            )
                .setInitialDelay(initialDelayMillis ?: 0, TimeUnit.MILLISECONDS)
                .setInputData(
                    Data.Builder().putIdentifier(identifier).build()
                )
                .setConstraints(toWorkManagerConstrains(constraints))
                .build()

        // Same ordering and overwrite rule as in schedule.
        callbacks[identifier] = callback

        workManager(context).enqueueUniquePeriodicWork(identifier, toWorkManagerPeriodicPolicy(existingJobPolicy), request)
    }

    override fun cancel(identifier: String) {
        // Removing the callback first means the work cannot find its callback from this point on.
        callbacks.remove(identifier)
        workManager(context).cancelUniqueWork(identifier)
    }

    /**
     * Looked up on every call instead of being cached in a field.
     */
    private fun workManager(context: Context) = WorkManager.getInstance(context)

    /**
     * A null argument means no constraints at all. Otherwise every field of JobConstraints is
     * copied over.
     */
    private fun toWorkManagerConstrains(jobConstraints: JobConstraints?): Constraints {
        return if (jobConstraints != null) {
            Constraints.Builder().apply {
                setRequiresDeviceIdle(jobConstraints.requiresDeviceIdle)
                setRequiresCharging(jobConstraints.requiresCharging)
                // Maps each case of the scheduler's NetworkType to WorkManager's enum of the same
                // name. The when has no else branch, so adding a case to NetworkType requires a
                // new branch here.
                setRequiredNetworkType(
                    when (jobConstraints.networkType) {
                        NetworkType.CONNECTED -> androidx.work.NetworkType.CONNECTED
                        NetworkType.NOT_REQUIRED -> androidx.work.NetworkType.NOT_REQUIRED
                        NetworkType.UNMETERED -> androidx.work.NetworkType.UNMETERED
                        NetworkType.NOT_ROAMING -> androidx.work.NetworkType.NOT_ROAMING
                        NetworkType.METERED -> androidx.work.NetworkType.METERED
                    }
                )
            }.build()
        } else {
            Constraints.NONE
        }
    }

    private fun toWorkManagerPolicy(existingJobPolicy: ExistingJobPolicy): ExistingWorkPolicy =
        when (existingJobPolicy) {
            ExistingJobPolicy.REPLACE -> ExistingWorkPolicy.REPLACE
            ExistingJobPolicy.KEEP -> ExistingWorkPolicy.KEEP
        }

    private fun toWorkManagerPeriodicPolicy(existingJobPolicy: ExistingJobPolicy): ExistingPeriodicWorkPolicy =
        when (existingJobPolicy) {
            // For periodic work, REPLACE becomes WorkManager's UPDATE policy, not a REPLACE
            // policy.
            ExistingJobPolicy.REPLACE -> ExistingPeriodicWorkPolicy.UPDATE
            ExistingJobPolicy.KEEP -> ExistingPeriodicWorkPolicy.KEEP
        }

    /**
     * Called with the identifier carried by the running work. The callback runs on the caller's
     * thread. An exception from it propagates, and the debug log is then skipped. A missing
     * callback is only logged as a warning.
     */
    internal fun invokeCallback(identifier: String) {
        val callback = callbacks[identifier]
        if (callback != null) {
            callback.invoke()
            Sawyer.safe.d("MobileKitScheduler", "Callback with job identifier [$identifier] invoked.")
        } else {
            Sawyer.safe.w("MobileKitScheduler", "Callback with job identifier [$identifier] is not found.")
        }
    }
}
