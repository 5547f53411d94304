/*
 * Tracks downloads in two maps keyed by task id, one for queued tasks and one for the last status,
 * and pushes every status change to a PublishSubject. enqueue hands the request to the helper and
 * starts a background loop that polls the platform once a second, emitting progress or failure.
 * Completion arrives separately through handleDownloadCompleted, which finds the entry by platform
 * id, moves the file and emits COMPLETED. Map updates and emissions run under the instance lock,
 * and terminal states drop the task from both maps so it can be queued again. At start-up,
 * downloads already running are reloaded and polled.
 */
package com.brinolix.opsgenie.download

import android.app.DownloadManager
import android.net.Uri

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.squareup.anvil.annotations.ContributesBinding

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.IOException
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(scope = AppScope::class)
@Singleton
class FileDownloadManagerImpl @Inject constructor(private val fileDownloadManagerHelper: FileDownloadManagerHelper) :
    FileDownloadManager {

    /**
     * Cached pool: each poll loop holds a thread while it sleeps, so thread count grows with
     * concurrent downloads.
     */
    private var executor = Executors.newCachedThreadPool()
    /**
     * Hot subject: subscribers see only changes emitted after they subscribe;
     * getCurrentStatusOfRequest gives the current value.
     */
    private val statusPublisher: PublishSubject<FileDownloadStatus> = PublishSubject.create()
    /**
     * Last known status per task id, present from ADDED until stop, failure or completion.
     */
    private val fileStatusMap = mutableMapOf<String, FileDownloadStatus>()
    /**
     * Tasks currently queued; a present key makes enqueue a no-op.
     */
    private val downloadTaskMap = mutableMapOf<String, FileDownloadTask>()

    init {
        // Reloads running downloads on a worker thread so construction does not block on the
        // platform query.
        executor.submit { populateRunningTask() }
    }

    override fun getAllTaskStatus(): Observable<FileDownloadStatus> {
        return statusPublisher
    }

    @Synchronized
    override fun enqueue(task: FileDownloadTask) {
        // A duplicate id is ignored until the earlier download stops, fails or completes.
        if (downloadTaskMap.containsKey(task.id)) return
        downloadTaskMap[task.id] = task
        val refId = fileDownloadManagerHelper.enqueue(task)
        // ADDED is stored before polling starts because the update methods return early when no
        // status entry exists.
        executor.submit {
            updateStatusToAdded(task, refId)
            checkStatus(refId, task.id)
        }
    }

    @Synchronized
    private fun updateStatusToAdded(task: FileDownloadTask, requestId: Long) {
        val status = FileDownloadStatus(
            task = task,
            status = FileStatus.ADDED,
            downloadRefId = requestId
        )
        fileStatusMap[task.id] = status
        statusPublisher.onNext(status)
    }

    @Synchronized
    private fun updateStatusToStopped(task: FileDownloadTask) {
        // Nothing is emitted for a task without a status entry.
        val fileStatus = fileStatusMap[task.id] ?: return
        val status = fileStatus.copy(
            status = FileStatus.NOT_DOWNLOADED,
            downloadPercent = 0
        )
        downloadTaskMap.remove(task.id)
        fileStatusMap.remove(task.id)
        statusPublisher.onNext(status)
    }

    @Synchronized
    private fun updateStatusToFailed(task: FileDownloadTask) {
        val fileStatus = fileStatusMap[task.id] ?: return
        val status = fileStatus.copy(
            status = FileStatus.FAILED,
            downloadPercent = 0
        )
        downloadTaskMap.remove(task.id)
        fileStatusMap.remove(task.id)
        statusPublisher.onNext(status)
    }

    @Synchronized
    private fun updateDownloadPercentage(task: FileDownloadTask, downloadPercentage: Int) {
        val fileStatus = fileStatusMap[task.id] ?: return
        val status = fileStatus.copy(
            status = FileStatus.PROGRESS,
            downloadPercent = downloadPercentage
        )
        fileStatusMap[task.id] = status
        statusPublisher.onNext(status)
    }

    @Synchronized
    private fun updateStatusToComplete(task: FileDownloadTask, uri: Uri?) {
        // A null URI leaves the entry in both maps and emits nothing.
        if (uri == null) return
        val fileStatus = fileStatusMap[task.id] ?: return
        val status = fileStatus.copy(
            status = FileStatus.COMPLETED,
            downloadPercent = 100,
            uriOfDownloadedFile = uri
        )
        downloadTaskMap.remove(task.id)
        // The move runs under the lock before COMPLETED is emitted; a failed copy is only logged,
        // and the emitted status still carries the source URI.
        moveToInternalStorage(uri, task.fileName)
        fileStatusMap.remove(task.id)
        statusPublisher.onNext(status)
    }

    private fun moveToInternalStorage(srcUri: Uri, fileName: String) {
        try {
            fileDownloadManagerHelper.moveToInternalStorage(srcUri, fileName)
        } catch (e: IOException) {
            ErrorEventLogger.logError(e)
        }
    }

    private fun checkStatus(refid: Long, taskId: String) {
        // The task is read once and the loop ends only by break, so a stopped download keeps
        // polling until its removed row reads as null; the failure update then finds no entry and
        // emits nothing.
        val task = synchronized(this) { downloadTaskMap[taskId] }
        while (task != null) {
            try {
                Thread.sleep(THREAD_POLL_TIME)
                val fileStatus = fileDownloadManagerHelper.getFileDownloadStatus(refid)
                when (fileStatus?.status) {
                    FileStatus.ADDED -> Unit
                    FileStatus.PROGRESS -> updateDownloadPercentage(task, fileStatus.downloadPercent)
                    // COMPLETED only ends polling; the completion broadcast drives
                    // handleDownloadCompleted to emit it.
                    FileStatus.COMPLETED, FileStatus.WAITING_TO_ENQUEUE -> break
                    // A row that has vanished counts as a failure.
                    FileStatus.FAILED, null -> {
                        updateStatusToFailed(task)
                        break
                    }
                    // Paused and other unmapped platform codes arrive here and keep the loop
                    // polling.
                    FileStatus.NOT_DOWNLOADED -> Unit
                }
            } catch (e: InterruptedException) {
                ErrorEventLogger.logError(e)
                updateStatusToFailed(task)
                break
            }
        }
    }

    @Synchronized
    override fun stopDownload(requestId: String) {
        // Only ADDED or PROGRESS downloads are removed from the platform; any other state is
        // ignored.
        val currentStatus = fileStatusMap[requestId]
        val task = downloadTaskMap[requestId]
        if (task != null &&
            currentStatus != null &&
            (currentStatus.status == FileStatus.ADDED || currentStatus.status == FileStatus.PROGRESS)
        ) {
            fileDownloadManagerHelper.removeFromDownload(currentStatus.downloadRefId)
            updateStatusToStopped(task)
        }
    }

    @Synchronized
    override fun getCurrentStatusOfRequest(requestId: String): FileDownloadStatus? {
        return fileStatusMap[requestId]
    }

    /**
     * The receiver passes -1 when the intent lacks an id, which matches no tracked entry.
     */
    override fun handleDownloadCompleted(downloadRefId: Long) {
        executor.submit { moveFileAndNotifyCompleted(downloadRefId) }
    }

    @Synchronized
    private fun moveFileAndNotifyCompleted(downloadRefId: Long) {
        // Scans by platform id because the maps are keyed by task id; if several match, the first
        // in iteration order wins.
        val possibleRecords = mutableMapOf<String, FileDownloadStatus>()
        fileStatusMap.forEach { (id, statusTask) ->
            if (statusTask.downloadRefId == downloadRefId) {
                possibleRecords[id] = statusTask
            }
        }

        val task = possibleRecords.values.firstOrNull()
        if (task != null) {
            updateStatusToComplete(
                task.task,
                fileDownloadManagerHelper.getUriForDownloadedFile(downloadRefId)
            )
        } else {
            // Completions not tracked here are still moved using the platform row, without
            // emitting any status.
            val fileDownloadStatus = fileDownloadManagerHelper.getFileDownloadStatus(downloadRefId)

            if (fileDownloadStatus?.uriOfDownloadedFile == null) {
                ErrorEventLogger.logError("can't retrieve info of for completed file $downloadRefId")
                return
            }
            moveToInternalStorage(
                fileDownloadStatus.uriOfDownloadedFile!!,
                fileDownloadStatus.task.fileName
            )
        }
    }

    @Synchronized
    private fun populateRunningTask() {
        // Restored statuses come from helper rows, so their task fields are those rebuilt by
        // getFileDownloadStatusFromCursor.
        fileDownloadManagerHelper
            .getFileDownloadStatusList(DownloadManager.STATUS_RUNNING)
            .forEach {
                downloadTaskMap[it.task.id] = it.task // populate main values
                fileStatusMap[it.task.id] = it // store status for further processing
                executor.submit { checkStatus(it.downloadRefId, it.task.id) } // check status periodically and process it
            }
    }

    companion object {
        /**
         * Milliseconds between polls in checkStatus.
         */
        private const val THREAD_POLL_TIME = 1000L
    }
}
