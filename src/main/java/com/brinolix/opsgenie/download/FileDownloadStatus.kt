/*
 * Immutable snapshot of one download: its task, platform id, percentage, local file and state.
 */
package com.brinolix.opsgenie.download

import android.net.Uri

data class FileDownloadStatus(
    val task: FileDownloadTask,
    val downloadRefId: Long,
    val downloadPercent: Int = 0,
    val uriOfDownloadedFile: Uri? = null,
    val status: FileStatus = FileStatus.NOT_DOWNLOADED
)
