/*
 * Contract for queueing file downloads, streaming their status changes, cancelling one by request
 * id and finishing completed ones.
 */
package com.brinolix.opsgenie.download

import io.reactivex.Observable

interface FileDownloadManager {
    fun enqueue(task: FileDownloadTask)
    fun getAllTaskStatus(): Observable<FileDownloadStatus>
    fun stopDownload(requestId: String)
    fun getCurrentStatusOfRequest(requestId: String): FileDownloadStatus?
    fun handleDownloadCompleted(downloadRefId: Long)
}
