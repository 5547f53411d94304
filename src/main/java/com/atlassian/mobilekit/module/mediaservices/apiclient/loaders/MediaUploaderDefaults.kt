/*
 * Stateless singletons that fill in the optional parts of an upload. They supply a request that
 * yields no collection, a listener with only its interface's default behaviour, and a transformer
 * that returns the item it is given.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer

/**
 * Uploads without a collection.
 */
object NoCollection : MediaCollectionRequest {
    override fun collectionRequest(): MediaCollection? = null
}

/**
 * Listens to nothing.
 */
object NoOpListener : MediaUploader.UploaderListener

/**
 * Uploads items unchanged.
 */
object NoOpItemTransformer : MediaUploadItemTransformer {
    override fun transform(mediaUploadItem: MediaUploadItem): MediaUploadItem = mediaUploadItem
}
