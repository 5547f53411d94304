/*
 * Builds WorkManager requests from a worker class, an optional tag, input data and an initial
 * delay, and enqueues them either plainly or under a unique name with a conflict policy. It can
 * also cancel work by that name. Each enqueue method hands its arguments to one of two companion
 * builders, for one-time or periodic work, which apply the same steps in the same order. The
 * single WorkManager instance is fetched once from the injected Context and shared by every call.
 */
package com.brinolix.opsgenie.device

import android.content.Context

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.domain.manager.WorkerManager
import com.squareup.anvil.annotations.ContributesBinding

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(AppScope::class)
class WorkerManagerImpl @Inject constructor(context: Context) : WorkerManager {

    /**
     * Fetched once at construction, so WorkManager must already be initialized when the app graph
     * first creates this singleton.
     */
    private val workManager = WorkManager.getInstance(context)

    override fun enqueueOneTimeWork(
        workerClass: Class<out ListenableWorker>,
        tag: String?,
        inputData: Data,
        initialDelay: Long,
        initialDelayTimeUnit: TimeUnit
    ) {
        val request =
            getOneTimeWorkRequest(workerClass, tag, inputData, initialDelay, initialDelayTimeUnit)
        // Without a unique name, each call adds another independent request, so calling this twice
        // schedules the worker twice.
        workManager.enqueue(request)
    }

    /**
     * The ExistingWorkPolicy passed in decides the outcome when work named uniqueWorkName already
     * exists, for example keeping it, replacing it or appending to it.
     */
    override fun enqueueUniqueOneTimeWork(
        workerClass: Class<out ListenableWorker>,
        existingPeriodicWorkPolicy: ExistingWorkPolicy,
        uniqueWorkName: String,
        tag: String?,
        inputData: Data,
        initialDelay: Long,
        initialDelayTimeUnit: TimeUnit
    ) {
        val request =
            getOneTimeWorkRequest(workerClass, tag, inputData, initialDelay, initialDelayTimeUnit)
        workManager.enqueueUniqueWork(uniqueWorkName, existingPeriodicWorkPolicy, request)
    }

    override fun enqueuePeriodicWork(
        workerClass: Class<out ListenableWorker>,
        repeatInterval: Long,
        repeatIntervalTimeUnit: TimeUnit,
        tag: String?,
        inputData: Data,
        initialDelay: Long,
        initialDelayTimeUnit: TimeUnit
    ) {
        val request = getPeriodicWorkRequest(
            workerClass,
            repeatInterval,
            repeatIntervalTimeUnit,
            tag,
            inputData,
            initialDelay,
            initialDelayTimeUnit
        )
        workManager.enqueue(request)
    }

    override fun enqueueUniquePeriodicWork(
        workerClass: Class<out ListenableWorker>,
        repeatInterval: Long,
        repeatIntervalTimeUnit: TimeUnit,
        existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy,
        uniqueWorkName: String,
        tag: String?,
        inputData: Data,
        initialDelay: Long,
        initialDelayTimeUnit: TimeUnit
    ) {
        val request = getPeriodicWorkRequest(
            workerClass,
            repeatInterval,
            repeatIntervalTimeUnit,
            tag,
            inputData,
            initialDelay,
            initialDelayTimeUnit
        )
        // ExistingPeriodicWorkPolicy governs a name clash here, so scheduling the same name again
        // follows that policy rather than adding a second periodic chain.
        workManager.enqueueUniquePeriodicWork(uniqueWorkName, existingPeriodicWorkPolicy, request)
    }

    override fun cancelUniqueWork(uniqueWorkName: String) {
        // Only work enqueued under this unique name is cancelled. Requests from the plain enqueue
        // methods have no name and can be reached only by their tag or id.
        workManager.cancelUniqueWork(uniqueWorkName)
    }

    companion object {
        private fun getOneTimeWorkRequest(
            workerClass: Class<out ListenableWorker>,
            tag: String?,
            inputData: Data,
            initialDelay: Long,
            initialDelayTimeUnit: TimeUnit
        ): OneTimeWorkRequest {
            val requestBuilder = OneTimeWorkRequest.Builder(workerClass)
            // A null tag adds nothing, and the request keeps only WorkManager's own default tags.
            tag?.let(requestBuilder::addTag)
            // Input equal to Data.EMPTY is not set, so the builder keeps its default input.
            if (inputData != Data.EMPTY) {
                requestBuilder.setInputData(inputData)
            }
            // A delay of 0 makes the work eligible to run at once, subject to its constraints.
            requestBuilder.setInitialDelay(initialDelay, initialDelayTimeUnit)
            return requestBuilder.build()
        }

        private fun getPeriodicWorkRequest(
            workerClass: Class<out ListenableWorker>,
            repeatInterval: Long,
            repeatIntervalTimeUnit: TimeUnit,
            tag: String?,
            inputData: Data,
            initialDelay: Long,
            initialDelayTimeUnit: TimeUnit
        ): PeriodicWorkRequest {
            // WorkManager raises intervals below its 15-minute minimum up to that minimum, so a
            // 5-minute repeatInterval still runs about every 15 minutes.
            val requestBuilder = PeriodicWorkRequest.Builder(
                workerClass,
                repeatInterval,
                repeatIntervalTimeUnit
            )
            tag?.let(requestBuilder::addTag)
            if (inputData != Data.EMPTY) {
                requestBuilder.setInputData(inputData)
            }
            // For periodic work the delay postpones only the first run. Later runs follow
            // repeatInterval.
            requestBuilder.setInitialDelay(initialDelay, initialDelayTimeUnit)
            return requestBuilder.build()
        }
    }
}
