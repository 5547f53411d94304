/*
 * Extension functions on NewMediaUploader that report upload progress, added items, finishes and
 * failures to its optional listeners. Each function calls internalListener and the public listener
 * through safe calls, so either listener may be absent. Finish and failure events also go to
 * mediaUploaderEvents, after both listeners have been called.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

internal fun NewMediaUploader.triggerProgressBlock(newMediaUploadItem: NewMediaUploadItem, progress: Double) {
    // Converted once, so both listeners receive the same legacy item and progress object for this
    // update.
    val item = newMediaUploadItem.toLegacy()
    val uploaderProgress = MediaUploader.UploaderProgress(MediaStatus.UPLOADING, progress)
    listener?.onUploadProgress(this, uploaderProgress, item)
    internalListener?.onUploadProgress(uploaderProgress, item)
}

internal fun NewMediaUploader.uploadItemsAdded(mediaUploadItems: List<MediaUploadItem>) {
    internalListener?.onUploadItemsAdded(mediaUploadItems)
}

internal fun NewMediaUploader.uploadsFinished(mediaUploadItems: List<MediaUploadItem>, locators: List<FileLocator>) {
    // Both listeners get one entry per locator, in the same order: pairs for the internal
    // listener, and MediaFile wrappers of each locator id's string for the public one.
    internalListener?.onUploadsFinished(mediaUploadItems, locators.map { locator -> locator.toPair() })
    listener?.onUploadsDone(this, mediaUploadItems, locators.map { locator -> MediaFile(locator.id.toString()) })
}

internal fun NewMediaUploader.uploadFinished(legacyItem: MediaUploadItem, locator: FileLocator) {
    internalListener?.onUploadFinish(legacyItem, locator.toPair())
    listener?.onUploadFinish(this, legacyItem, locator.toPair())
    // The success is recorded and tracked only after both listeners have been told of it.
    mediaUploaderEvents.uploadedSuccessfully(legacyItem)
    mediaUploaderEvents.trackUploadSuccess(legacyItem)
}

internal fun NewMediaUploader.uploadFailed(legacyItem: MediaUploadItem, error: MediaServicesError) {
    // The internal listener always gets a progress, so it gets FAILED; the public one gets null.
    internalListener?.onUploadError(error, MediaUploader.UploaderProgress(MediaStatus.FAILED), legacyItem)
    listener?.onUploadError(this, error, null, legacyItem)
    mediaUploaderEvents.uploadedUnsuccessfully(legacyItem, error)
    mediaUploaderEvents.trackUploadFailure(legacyItem, error)
}
