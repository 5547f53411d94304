/*
 * Runs in the background to delete downloaded attachments older than one day through
 * AttachmentHelper. The nested assisted factory lets dependency injection build it with the
 * injected helper alongside the WorkManager-supplied context and parameters.
 */
package com.brinolix.opsgenie.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brinolix.opsgenie.di.worker.BaseAssistedWorkerFactory
import com.brinolix.opsgenie.util.AttachmentHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class DeleteAttachmentWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val attachmentHelper: AttachmentHelper
) :
    Worker(context, params) {
    companion object {
        const val TAG = "delete_attachment_worker"
    }

    override fun doWork(): Result {
        attachmentHelper.deleteDownloadedAttachmentsOlderThanOneDay()
        // Success is returned whatever the helper did; its outcome is not inspected.
        return Result.success()
    }

    @AssistedFactory
    interface Factory : BaseAssistedWorkerFactory<DeleteAttachmentWorker>
}
