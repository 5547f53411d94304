/*
 * Tracks an attachment's download progress, as an amount downloaded and a file status.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

import com.brinolix.opsgenie.download.FileStatus

data class AttachmentDownloadStatus(
    val amountDownloaded: Int = 0,
    val status: FileStatus = FileStatus.NOT_DOWNLOADED
) {
}
