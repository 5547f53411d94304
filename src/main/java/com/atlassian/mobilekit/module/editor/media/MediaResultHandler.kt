/*
 * Turns an activity result from the media picker into a list of upload items and forwards picked
 * bitmaps to a processor. handleActivityResult attaches an internal listener to the provider's
 * picker, lets the picker handle the result, then drains the items that listener collected. A
 * bitmap goes to the explicit BitmapProcessor when one is given; otherwise it goes to the
 * provider, if the provider also implements BitmapProcessor.
 */
package com.atlassian.mobilekit.module.editor.media

import android.content.Intent
import android.graphics.Bitmap
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import java.io.IOException

@Suppress("DEPRECATION")
class MediaResultHandler(private val mediaPickerProvider: MediaPickerProvider, private val bitmapProcessor: BitmapProcessor? = null) {

    /**
     * Buffer filled by onFilesPicked and emptied by handleActivityResult, so each result's items
     * are returned only once.
     */
    private var uploadItems = mutableListOf<MediaUploadItem>()

    private val mediaPickerListener = object: MediaPickerListener {

        override fun onFilesPicked(mediaPicker: MediaPicker, mediaUploadItems: List<MediaUploadItem>) {
            uploadItems.addAll(mediaUploadItems)
        }

        override fun onBitmapReady(bitmap: Bitmap) {
            when {
                bitmapProcessor != null -> bitmapProcessor.processBitmap(bitmap)
                // If neither processor is available, the bitmap is dropped.
                this@MediaResultHandler.mediaPickerProvider is BitmapProcessor -> this@MediaResultHandler.mediaPickerProvider.processBitmap(bitmap)
            }
        }
    }

    @Deprecated(
        message = "Please use an editor view that implements MediaPickerProvider.",
        replaceWith = ReplaceWith("MediaResultHandler(hybridEditorView)")
    )
    /**
     * Each read of mediaPicker asks the factory for a new picker with a no-op listener.
     * handleActivityResult then replaces that listener with its own.
     */
    constructor(factory: MediaPickerFactory) : this(object: MediaPickerProvider {
        override val mediaPicker: MediaPicker
            get() = factory.createMediaPicker(object : MediaPickerListener {}).picker
    })

    @Throws(IOException::class)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): List<MediaUploadItem> {
        val mediaPicker = mediaPickerProvider.mediaPicker
        mediaPicker?.apply {
            setMediaPickerListener(mediaPickerListener)
            handleActivityResult(requestCode, resultCode, data)
        }
        // Copies before clearing, so the returned list stays intact when the buffer is reused. If
        // no files were picked, the result is empty.
        val listCopy = mutableListOf<MediaUploadItem>()
        listCopy.addAll(uploadItems)
        uploadItems.clear()
        return listCopy
    }

    companion object {
        @Deprecated(
            message = "Please use an editor view that implements MediaPickerProvider.",
            replaceWith = ReplaceWith("with(hybridEditorView)")
        )
        fun with(factory: MediaPickerFactory) = MediaResultHandler(factory)

        fun with(mediaPickerProvider: MediaPickerProvider, bitmapProcessor: BitmapProcessor? = null) = MediaResultHandler(mediaPickerProvider, bitmapProcessor)
    }

}
