/*
 * Schedules OAuthTokenUpdateWorker as unique periodic work, once every day, during app startup.
 * Fields are injected from the application component before WorkerManager is used. The initializer
 * has no dependencies, so App Startup does not order it after any other initializer.
 */
package com.brinolix.opsgenie.initializer

import android.content.Context
import androidx.startup.Initializer
import androidx.work.ExistingPeriodicWorkPolicy
import com.brinolix.opsgenie.domain.manager.WorkerManager
import com.brinolix.opsgenie.util.extentions.initializerInjects
import com.brinolix.opsgenie.worker.OAuthTokenUpdateWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OAuthTokenUpdateWorkerInitializer : Initializer<Unit> {
    @Inject
    lateinit var workerManager: WorkerManager

    override fun create(context: Context) {
        val applicationComponent = context.initializerInjects()
        applicationComponent.inject(this)

        // KEEP leaves any work already enqueued under UNIQUE_WORK_NAME in place, so restarting the
        // app does not reset its schedule.
        workerManager.enqueueUniquePeriodicWork(
            OAuthTokenUpdateWorker::class.java,
            REPEAT_INTERVAL,
            REPEAT_INTERVAL_TIME_UNIT,
            ExistingPeriodicWorkPolicy.KEEP,
            UNIQUE_WORK_NAME,
            "oauth_token_update_worker"
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * Together, REPEAT_INTERVAL and its time unit give a one-day interval.
     */
    companion object {
        const val UNIQUE_WORK_NAME = "unique_oauth_token_update_work"
        const val REPEAT_INTERVAL = 1L
        val REPEAT_INTERVAL_TIME_UNIT = TimeUnit.DAYS
    }
}
