package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import androidx.core.util.Pair
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

/**
 * Uploads MediaUploadItems and reports their progress to the registered listeners.
 */
@JvmSuppressWildcards
interface MediaUploader {

    /**
     * Set through setMediaUploaderInternalListener, separately from the UploaderListener given at
     * creation. Unlike UploaderListener, it has no default bodies and receives finished files
     * paired with their collections.
     */
    @JvmSuppressWildcards
    interface InternalListener {
        /**
         * Called when the uploads in this MediaUploader instance has been reset.
         *
         * You should re-retrieve your copy of the items in progress.
         */
        fun onUploadsReset()

        /**
         * Called when an item is finally removed from the MediaUploader.
         */
        fun onUploadItemRemoved(mediaUploadItem: MediaUploadItem)

        /**
         * Called when a new upload item has been added to the Uploader.
         */
        fun onUploadItemsAdded(mediaUploadItems: List<MediaUploadItem>)

        /**
         * Called after an upload started and items have been moved to in progress.
         */
        fun onUploadStart(mediaUploadItem: MediaUploadItem)

        /**
         * Called after an upload has finished successfully.
         */
        fun onUploadFinish(mediaUploadItem: MediaUploadItem, mediaFile: Pair<MediaFile, MediaCollection>?)

        /**
         * Called after an upload of a single item reports progress.
         */
        fun onUploadProgress(uploaderProgress: UploaderProgress, mediaUploadItem: MediaUploadItem)

        /**
         * Called when an upload has encountered an error on a single item.
         */
        fun onUploadError(mediaServicesError: MediaServicesError, uploaderProgress: UploaderProgress, mediaUploadItem: MediaUploadItem)

        /**
         * Called when ongoing uploads have finished.
         */
        fun onUploadsFinished(mediaUploadItems: List<MediaUploadItem>, mediaFiles: List<Pair<MediaFile, MediaCollection>>)

        /**
         * Called when there are no uploads in progress.
         */
        fun onUploadsEmpty()
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks it
     * needs.
     */
    interface UploaderListener {
        fun onUploadStart(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem) {}

        /**
         * By default forwards the uploaded file without its collection.
         */
        fun onUploadFinish(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem, mediaFile: Pair<MediaFile, MediaCollection>?) {
            // If the Pair overload is overridden without calling super, the MediaFile overload
            // below is no longer called. A null pair arrives there as a null file.
            onUploadFinish(mediaUploader, mediaUploadItem, mediaFile?.first)
        }

        fun onUploadFinish(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem, mediaFile: MediaFile?) {}

        fun onUploadProgress(mediaUploader: MediaUploader, uploaderProgress: UploaderProgress, mediaUploadItem: MediaUploadItem) {}

        /**
         * Progress may be null here, while InternalListener.onUploadError always receives it.
         */
        fun onUploadError(mediaUploader: MediaUploader, mediaServicesError: MediaServicesError, uploaderProgress: UploaderProgress?, mediaUploadItem: MediaUploadItem) {}

        /**
         * Receives plain MediaFile values, whereas InternalListener.onUploadsFinished gets each
         * file paired with its collection.
         */
        fun onUploadsDone(mediaUploader: MediaUploader, mediaUploadItems: List<MediaUploadItem>, mediaFiles: List<MediaFile>) {}
    }

    @Deprecated(message = "provide this in constructor instead")
    fun withMediaUploaderListener(uploaderListener: UploaderListener): MediaUploader

    /**
     * You can use this method to allow base-file related metadata to be modified before sending to a network.
     */
    @Deprecated(message = "provide this in constructor instead")
    fun withMediaUploadItemTransformer(transformer: MediaUploadItemTransformer): MediaUploader


    /**
     * DO NOT USE. Use a different mediaServicesConfiguration to create a different
     * MediaUploader instead.
     */
    @Deprecated(message = "do not specify endpoint")
    fun withEndpoint(endpoint: Endpoint): MediaUploader

    /**
     * Returns the list of MediaUploadItems which are finished and ready for finalization.
     */
    val finishedItems: List<MediaUploadItem>

    /**
     * The list of failed upload items.
     */
    val failedItems: List<MediaUploadItem>

    /**
     * The list of finalized files together with their collections.
     */
    val finalizedItems: List<Pair<MediaFile, MediaCollection>>

    /**
     * Queue up uploads of this file.
     */
    fun upload(mediaUploadItem: MediaUploadItem)

    /**
     * Queue up uploads of this file, after which the mediafile will be finalized.
     */
    fun uploadAndFinalize(mediaUploadItem: MediaUploadItem)

    /**
     * Queue up multiple uploads.
     */
    fun upload(mediaUploadItems: List<MediaUploadItem>)

    /**
     * Queue up multiple uploads, but force finalization when they are finished.
     */
    fun uploadAndFinalize(mediaUploadItems: List<MediaUploadItem>)

    /**
     * Returns true if there is an item currently being uploaded.
     */
    fun hasItemsInProgress(): Boolean

    /**
     * Return a list of items intended for in-progress loading.
     */
    fun getItems(): List<MediaUploadItem>

    /**
     * Returns the media collection that has been created for this set of uploads.
     */
    @Throws(InterruptedException::class)
    fun getMediaCollection(): MediaCollection?

    /**
     * Retrieve associated media services configuration model.
     */
    fun getMediaServicesConfiguration(): MediaServicesConfiguration

    /**
     * The fields are vars, so equals and hashCode change when an instance is updated. Do not keep
     * one in a hash-based collection while mutating it.
     */
    data class UploaderProgress(
        var status: MediaStatus,
        var primaryProgress: Double = 0.0,
        var secondaryProgress: Double = 0.0
    ) {
        /**
         * The primary constructor has no JvmOverloads, so this gives Java callers a one-argument
         * form. UploaderProgress(status) starts both progress values at 0.0.
         */
        constructor(status: MediaStatus) : this(status, 0.0, 0.0)
    }

    /**
     * Cancels an upload.
     *
     * @param mediaUploadItem that was passed into upload.
     */
    fun cancelUpload(mediaUploadItem: MediaUploadItem)

    /**
     * Empties the uploads currently set on the uploader.
     */
    fun resetUploads()

    /**
     * Call to effectively check if the current upload queue is empty and calls the listener.
     *
     * This should be called only if the state of the uploads might have become empty and that
     * listener callbacks are needed after this call.
     */
    fun checkForFinishedOrEmptyUploads()

    /**
     * Retrieves the unique identifier from uploading the object through this Uploader.
     */
    fun getUniqueIdFor(mediaUploadItem: MediaUploadItem): String

    fun setMediaUploaderInternalListener(internalListener: InternalListener)

    /**
     * UPLOAD is the only value, and it is only taken by the deprecated withEndpoint.
     */
    @Deprecated(message = "should not be used anymore")
    enum class Endpoint { UPLOAD }
}
