/*
 * Runs as a WorkManager RxWorker that asks NotificationSoundManager to revert back with the AUTO
 * source. On success it cancels a notification and records a breadcrumb; on failure it logs the
 * error. Context and params come from assisted injection, and the rest comes from the graph.
 */
package com.brinolix.opsgenie.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.di.qualifier.VolumeControl
import com.brinolix.opsgenie.di.worker.BaseAssistedWorkerFactory
import com.brinolix.opsgenie.domain.manager.NotificationManager
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager
import com.brinolix.opsgenie.domain.manager.RevertBackSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Scheduler
import io.reactivex.Single

class SoundLevelResetWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val notificationManager: NotificationManager,
    private val notificationSoundManager: NotificationSoundManager,
    @VolumeControl private val volumeControlScheduler: Scheduler,
) : RxWorker(
    context,
    params
) {
    override fun createWork(): Single<Result> {
        return notificationSoundManager.revertBack(RevertBackSource.AUTO)
            .toSingle {
                // This block runs only after the revertBack Completable finishes without error, so
                // neither the cancel nor the breadcrumb happens on failure.
                notificationManager.cancel(629)
                ErrorEventLogger.recordBreadcrumb("Revert back finished successfully")
                Result.success()
            }
            .onErrorResumeNext { ex ->
                ErrorEventLogger.logError(
                    ex,
                    "Revert back failed",
                )
                // Every error is logged and mapped to Result.failure(), so this worker never
                // returns Result.retry().
                Single.just(Result.failure())
            }
    }

    /**
     * RxWorker subscribes createWork on this scheduler, so the revert runs on the VolumeControl
     * scheduler instead of the default background one.
     */
    override fun getBackgroundScheduler(): Scheduler {
        return volumeControlScheduler
    }

    @AssistedFactory
    interface Factory : BaseAssistedWorkerFactory<SoundLevelResetWorker>
}
