/*
 * Upload callbacks with empty default bodies, so implementers override only the error or finish
 * events they need.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

@Suppress("unused")
interface MediaUploaderListener {

    fun onUploadError(mediaUploadItem: MediaUploadItem, mediaServicesError: MediaServicesError) {
    }
    fun onUploadFinish(fileMetadata: UploadedFileMetadata) {
    }
}
