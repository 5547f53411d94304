/*
 * Offers a factory function named like the MediaUploader interface, so Kotlin callers create an
 * uploader with constructor-like syntax, and @JvmOverloads gives Java callers overloads that omit
 * the trailing defaulted arguments.
 */
@file:JvmName("MediaUploaderKt")

package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.upload.NewMediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer

/**
 * Creates a MediaUploader instance.
 */
@JvmOverloads
fun MediaUploader(
  mediaServicesConfiguration: MediaServicesConfiguration,
  mediaCollectionRequest: MediaCollectionRequest = NoCollection,
  listener: MediaUploader.UploaderListener = NoOpListener,
  itemTransformer: MediaUploadItemTransformer = NoOpItemTransformer
): MediaUploader {
  // NewMediaUploader.create takes the transformer before the listener, the reverse of this
  // function's parameter order.
  return NewMediaUploader.create(
    mediaServicesConfiguration,
    mediaCollectionRequest,
    itemTransformer,
    listener
  )
}
