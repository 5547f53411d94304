/*
 * Callbacks that MediaPicker reports to. Every method has an empty default body, so implementers
 * override only what they need. MediaPicker calls both the new and the deprecated form of
 * onFilesPicked and onMediaPickerError, so overriding both receives each event twice. For imagify
 * requests, onBitmapReady comes first.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.listener

import android.graphics.Bitmap
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerError

interface MediaPickerListener {

    fun onMediaPickerError(throwable: Throwable) {}
    fun onFilesPicked(uris: List<MediaUri>) {}

    @Deprecated("use newer API instead", replaceWith = ReplaceWith("onMediaPickerError(Throwable)", imports = []))
    fun onMediaPickerError(mediaPicker: MediaPicker, mediaPickerError: MediaPickerError) {}

    @Deprecated("use newer API instead", replaceWith = ReplaceWith("onFilesPicked(List<MediaUri>)", imports = []))
    fun onFilesPicked(mediaPicker: MediaPicker, mediaUploadItems: List<MediaUploadItem>) {}
    fun onBitmapReady(bitmap: Bitmap) {}
}
