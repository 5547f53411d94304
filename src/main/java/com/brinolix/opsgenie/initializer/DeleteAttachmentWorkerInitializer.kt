/*
 * At startup, it registers a periodic DeleteAttachmentWorker job that repeats every 24 hours under
 * a fixed unique name. With KEEP, a job already enqueued under that name is left as it is, so
 * relaunching the app neither resets its schedule nor adds a duplicate. A changed interval is
 * therefore not applied to a job that is already kept.
 */
package com.brinolix.opsgenie.initializer

import android.content.Context
import androidx.startup.Initializer
import androidx.work.ExistingPeriodicWorkPolicy
import com.brinolix.opsgenie.domain.manager.WorkerManager
import com.brinolix.opsgenie.util.extentions.initializerInjects
import com.brinolix.opsgenie.worker.DeleteAttachmentWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DeleteAttachmentWorkerInitializer : Initializer<Unit> {

    @Inject
    lateinit var workerManager: WorkerManager

    override fun create(context: Context) {
        context.initializerInjects().inject(this)

        workerManager.enqueueUniquePeriodicWork(
            workerClass = DeleteAttachmentWorker::class.java,
            repeatInterval = REPEAT_INTERVAL,
            repeatIntervalTimeUnit = REPEAT_INTERVAL_TIME_UNIT,
            existingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.KEEP,
            uniqueWorkName = UNIQUE_WORK_NAME,
            tag = "delete_attachment_worker"
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        const val REPEAT_INTERVAL = 24L
        val REPEAT_INTERVAL_TIME_UNIT: TimeUnit = TimeUnit.HOURS
        // Renaming this enqueues a new job next to any job still kept under the old name.
        const val UNIQUE_WORK_NAME: String = "unique_delete_attachment_work"
    }
}
