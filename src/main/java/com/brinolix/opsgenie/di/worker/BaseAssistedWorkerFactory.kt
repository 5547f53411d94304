/*
 * Contract for a factory that builds one worker type from WorkManager's context and parameters.
 */
package com.brinolix.opsgenie.di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface BaseAssistedWorkerFactory<T : ListenableWorker> {

    fun create(context: Context, params: WorkerParameters): T

}
