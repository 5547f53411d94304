package com.atlassian.mobilekit.module.mediaservices.apiclient.uploader

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

/**
 * Changes file metadata (such as the name) of an item before it is uploaded.
 */
fun interface MediaUploadItemTransformer {
    fun transform(mediaUploadItem: MediaUploadItem): MediaUploadItem
}
