/*
 * Turns an ACTION_SEND or ACTION_SEND_MULTIPLE intent into MediaUploadItems backed by local
 * copies. createUploadItems collects the shared Uris, then a background thread copies each one
 * into the cache and reports through ShareHandlerListener. onStart and onNoData come on the
 * caller's thread, while onSuccess and onFailure come from the copy thread.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.handler

import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils
import java.io.File
import java.io.FileOutputStream

class MediaShareIntentHandler(
        private val context: Context,
        private val intent: Intent) {

    private var thread: Thread? = null
    private val isShareAction = intent.action == Intent.ACTION_SEND || intent.action == Intent.ACTION_SEND_MULTIPLE
    /**
     * Elvis binds tighter than >, so a missing ClipData counts as zero items.
     */
    private val hasClipData = intent.clipData?.itemCount?:0 > 0
    private val hasUri = intent.data != null

    fun canHandleIntent() = isShareAction && (hasClipData || hasUri)

    /**
     * Returns this for chaining without waiting for the copy; the result arrives later through the
     * listener.
     */
    fun createUploadItems(shareHandlerListener: ShareHandlerListener): MediaShareIntentHandler {
        if(!canHandleIntent()) {
            shareHandlerListener.onNoData()
            return this
        }

        shareHandlerListener.onStart()

        // Clip data items are used as given; only the single-Uri fallback below tries to take a
        // persistable permission.
        val clipItems = intent.clipData?.let { clipData ->
            List(clipData.itemCount) { id ->
                clipData.getItemAt(id).let { clipDataItem ->
                    MediaUploadItem(context, clipDataItem.uri)
                }
            }
        } ?: emptyList()

        val temporaryCopyTargets = clipItems.toMutableList()

        // Fall back to the single URI of the intent when there is no clip data
        if (temporaryCopyTargets.isEmpty()) {
            // Reached only when clip data is absent or empty. The persistable read permission is
            // taken, when offered, before the item is built.
            intent.data?.let { intentData ->
                try {
                    context.contentResolver.takePersistableUriPermission(intentData, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: SecurityException) {
                    DebugUtils.printExceptionStackTrace(e)
                }
                temporaryCopyTargets.add(MediaUploadItem(context, intentData))
            }
        }

        if (temporaryCopyTargets.isEmpty()) {
            shareHandlerListener.onNoData()
            return this
        }

        // Every share copies into this one fixed folder, one subfolder per item position, so a
        // later share's file with the same name and position overwrites an earlier one.
        val directory = File(FileUtils.getMountedCacheDirectory(context), "com.atlassian.media.shared")
        // The copy runs on a new plain Thread, so listener code from onSuccess or onFailure has to
        // switch threads itself before touching UI.
        thread = Thread(CopyRunnable(temporaryCopyTargets, directory, shareHandlerListener)).also { it.start() }
        return this
    }

    interface ShareHandlerListener {
        fun onStart()
        fun onSuccess(mediaUploadItems: List<MediaUploadItem>)
        fun onFailure()
        fun onNoData()
    }

    // Copies the shared items into the cache directory so they stay readable
    private inner class CopyRunnable(
                                     private val temporaryUploadItems: List<MediaUploadItem>,
                                     private val directory: File,
                                     private val shareHandlerListener: ShareHandlerListener
    ) : Runnable {
        /**
         * Copies items in order and stops at the first error. onFailure fires once, later items
         * are skipped and files already copied stay in the folder. On success the items point at
         * the copies.
         */
        override fun run() {
            FileUtils.createDirectories(directory)
            val intentItems = ArrayList<MediaUploadItem>(temporaryUploadItems.size)
            temporaryUploadItems.forEachIndexed { index, uploadItem ->
                val itemDirectory = File(directory, index.toString())
                // Only the last path segment of the item's name is kept as the file name.
                val destinationFile= File(itemDirectory, File(uploadItem.name).name)
                try {
                    // The canonical path must show the file sitting directly in its index folder.
                    // A name such as ".." resolves to the shared folder itself and is rejected
                    // here.
                    if (destinationFile.canonicalFile.parentFile != itemDirectory.canonicalFile) {
                        throw SecurityException("Invalid file name: ${uploadItem.name}")
                    }
                    FileUtils.createDirectories(itemDirectory)
                    uploadItem.getInputStream(context).use { inputStream ->
                        FileOutputStream(destinationFile).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                } catch (e: Exception) {
                    DebugUtils.printExceptionStackTrace(e)
                    shareHandlerListener.onFailure()
                    return
                }
                // Building the item from the copied file is guarded separately, with the same
                // stop-at-first-failure rule.
                try {
                    intentItems.add(MediaUploadItem(destinationFile))
                } catch (e: Exception) {
                    DebugUtils.printExceptionStackTrace(e)
                    shareHandlerListener.onFailure()
                    return
                }
            }
            shareHandlerListener.onSuccess(intentItems)
        }
    }
}
