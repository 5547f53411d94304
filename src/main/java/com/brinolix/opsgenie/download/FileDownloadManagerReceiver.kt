/*
 * Handles the platform's download-complete broadcast: it injects dependencies, then forwards the
 * download id, or -1 when the intent lacks it, to FileDownloadManager.
 */
package com.brinolix.opsgenie.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.brinolix.opsgenie.util.extentions.injectUnauthenticated

import javax.inject.Inject

class FileDownloadManagerReceiver : BroadcastReceiver() {
    @Inject
    lateinit var fileDownloadManager: FileDownloadManager

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must run before the lateinit field is read.
        injectUnauthenticated(context)
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        fileDownloadManager.handleDownloadCompleted(downloadId)
    }
}
