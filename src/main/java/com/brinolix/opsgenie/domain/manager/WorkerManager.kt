/*
 * Contract for scheduling background work with AndroidX WorkManager types, either one-time or
 * periodic, and either plain or under a unique name that can later be cancelled. The defaults give
 * no tag, empty input data and no initial delay, measured in milliseconds.
 */
package com.brinolix.opsgenie.domain.manager

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import java.util.concurrent.TimeUnit

interface WorkerManager {
    fun enqueueOneTimeWork(
        workerClass: Class<out ListenableWorker>,
        tag: String? = null,
        inputData: Data = Data.EMPTY,
        initialDelay: Long = 0,
        initialDelayTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
    )

    fun enqueuePeriodicWork(
        workerClass: Class<out ListenableWorker>,
        repeatInterval: Long,
        repeatIntervalTimeUnit: TimeUnit,
        tag: String? = null,
        inputData: Data = Data.EMPTY,
        initialDelay: Long = 0,
        initialDelayTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
    )

    /**
     * Here the policy is an ExistingWorkPolicy, which in WorkManager settles what happens when
     * work under uniqueWorkName already exists.
     */
    fun enqueueUniqueOneTimeWork(
        workerClass: Class<out ListenableWorker>,
        existingPeriodicWorkPolicy: ExistingWorkPolicy,
        uniqueWorkName: String,
        tag: String? = null,
        inputData: Data = Data.EMPTY,
        initialDelay: Long = 0,
        initialDelayTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
    )

    /**
     * Takes an ExistingPeriodicWorkPolicy, the periodic counterpart, to settle the same clash on
     * uniqueWorkName.
     */
    fun enqueueUniquePeriodicWork(
        workerClass: Class<out ListenableWorker>,
        repeatInterval: Long,
        repeatIntervalTimeUnit: TimeUnit,
        existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy,
        uniqueWorkName: String,
        tag: String? = null,
        inputData: Data = Data.EMPTY,
        initialDelay: Long = 0,
        initialDelayTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
    )

    /**
     * Takes the name passed as uniqueWorkName to the unique enqueue methods.
     */
    fun cancelUniqueWork(uniqueWorkName: String)
}
