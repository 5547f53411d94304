/*
 * Wraps the platform DownloadManager: it queues a request whose destination comes from
 * AttachmentHelper, reads rows back by id or by status, and turns each cursor row into a
 * FileDownloadStatus. Every status query shares one row mapper, which converts platform status
 * codes to FileStatus and derives a whole-number percentage. After a download finishes,
 * moveToInternalStorage copies the file to the attachment location and deletes the source.
 */
package com.brinolix.opsgenie.download

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.brinolix.opsgenie.util.AttachmentHelper

import java.io.File
import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileDownloadManagerHelper @Inject constructor(
    private val context: Context,
    private val dm: DownloadManager,
    private val attachmentHelper: AttachmentHelper
) {

    /**
     * Returns the platform id that later queries, removal and completion handling use to find this
     * download.
     */
    fun enqueue(task: FileDownloadTask): Long {
        val request = DownloadManager.Request(Uri.parse(task.url)).apply {
            setDestinationUri(attachmentHelper.getUriFromFileName(task.fileName))
        }
        return dm.enqueue(request)
    }

    @Throws(IOException::class)
    fun moveToInternalStorage(srcUri: Uri, destFileName: String) {
        // Only the path of srcUri is used, so it must be a file URI; a null path throws
        // NullPointerException.
        val sourceFile = File(srcUri.path!!)
        // An empty destFileName falls back to the source file's own name.
        val destFileFinalName = if (destFileName.isEmpty()) sourceFile.name else destFileName
        val destFile = attachmentHelper.getFileForAttachment(destFileFinalName)
        attachmentHelper.copyFile(sourceFile, destFile)
        // If copyFile throws, this delete is skipped and the source file stays.
        sourceFile.delete()
    }

    fun getFileDownloadStatus(downloadRefId: Long): FileDownloadStatus? {
        val query = DownloadManager.Query().setFilterById(downloadRefId)
        // use closes the cursor even on the early return; an unknown id yields null.
        dm.query(query).use {
            return if (it.moveToFirst()) {
                getFileDownloadStatusFromCursor(it)
            } else {
                null
            }
        }

    }

    /**
     * Collects every row with the given platform status code, such as STATUS_RUNNING, and returns
     * an empty list when none match.
     */
    fun getFileDownloadStatusList(downloadStatus: Int): List<FileDownloadStatus> {
        val cursor = dm.query(DownloadManager.Query().setFilterByStatus(downloadStatus))
        return mutableListOf<FileDownloadStatus>().apply {
            cursor.use {
                while (it.moveToNext()) {
                    add(getFileDownloadStatusFromCursor(it))
                }
            }
        }
    }

    fun getUriForDownloadedFile(downloadRefId: Long): Uri? {
        val query = DownloadManager.Query().setFilterById(downloadRefId)
        dm.query(query).use {
            // Only the first matching row is read; no row gives null.
            return if (it.moveToNext()) {
                Uri.parse(it.getString(it.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)))
            } else {
                null
            }
        }
    }

    fun removeFromDownload(downloadRefId: Long) {
        dm.remove(downloadRefId)
    }

    /**
     * Any code not listed, such as STATUS_PAUSED, maps to NOT_DOWNLOADED.
     */
    private fun mapDownloadManagerStatusToFileStatus(status: Int): FileStatus {
        return when (status) {
            DownloadManager.STATUS_FAILED -> FileStatus.FAILED
            DownloadManager.STATUS_PENDING -> FileStatus.ADDED
            DownloadManager.STATUS_RUNNING -> FileStatus.PROGRESS
            DownloadManager.STATUS_SUCCESSFUL -> FileStatus.COMPLETED
            else -> FileStatus.NOT_DOWNLOADED
        }
    }

    private fun getFileDownloadStatusFromCursor(cursor: Cursor): FileDownloadStatus {
        val id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
        val url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
        val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
        val title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))
        val bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        val totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
        val fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
        // A null local URI stays null instead of being parsed.
        val localFileUri = if (localUri != null) Uri.parse(localUri) else null

        // The task is rebuilt from the row alone, so it carries only what DownloadManager stored,
        // not the object originally passed to enqueue.
        val task = FileDownloadTask(fileName, url, fileName, title, totalSize)

        // Percent uses integer math: 512 of 2048 bytes gives 512*100/2048 = 25, and an unknown
        // (-1) or zero total gives 0.
        return FileDownloadStatus(
            task = task,
            downloadRefId = id,
            status = mapDownloadManagerStatusToFileStatus(status),
            downloadPercent = if (totalSize > 0) (bytesSoFar * MAX_DOWNLOAD_VAL / totalSize).toInt() else 0,
            uriOfDownloadedFile = localFileUri
        )
    }

    companion object {
        /**
         * Scale for the percentage, so a finished download reads 100.
         */
        private const val MAX_DOWNLOAD_VAL = 100
    }

}
