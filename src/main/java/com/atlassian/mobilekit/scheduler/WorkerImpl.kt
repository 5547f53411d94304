/*
 * Runs a scheduled WorkManager job by reading the job identifier from its input data and passing
 * it to the scheduler singleton, which invokes the callback for that identifier.
 */
package com.atlassian.mobilekit.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class WorkerImpl(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        return try {
            val jobId = inputData.getIdentifier()
            // A missing identifier skips the callback but still reports success.
            jobId?.let { getMobileKitScheduler().invokeCallback(it) }
            Result.success()
        } catch (ex: Exception) {
            Sawyer.safe.e("MobileKitScheduler", "Job has failed", ex)
            Result.failure()
        }
    }

    private fun getMobileKitScheduler(): MobileKitSchedulerImpl {
        return MobileKitScheduler(applicationContext) as MobileKitSchedulerImpl
    }
}
