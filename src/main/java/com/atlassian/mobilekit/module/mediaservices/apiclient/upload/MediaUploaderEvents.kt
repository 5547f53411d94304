/*
 * Logs media upload analytics through a screen tracker named "mediaUploader" and times each upload
 * by the item's key. commenced starts a timer and logs an operational event. An outcome call
 * (uploadedSuccessfully, uploadedUnsuccessfully, trackUploadSuccess or trackUploadFailure) stops
 * the timer and logs the result with its duration. Every event carries the file's mime type, its
 * size and the componentVersion attribute. Stopping removes the timer, so after one commenced only
 * the first outcome call gets a real duration.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.atlassian.mobilekit.module.mediaservices.common.util.EventTiming

class MediaUploaderEvents constructor(
    atlassianUserTracking: AtlassianAnonymousTracking,
    uploaderVersion: Int
) {
    private val tracking: AtlassianScreenTracking = atlassianUserTracking.screenTracker("mediaUploader")
    /**
     * Running timers keyed by MediaUploadItem.key; an entry lives from startTiming until
     * stopTiming removes it.
     */
    private val uploadDuration = mutableMapOf<String, EventTiming>()
    /**
     * Pair added to every attribute map so each event records the uploader version.
     */
    private val version = "componentVersion" to uploaderVersion

    fun commenced(mediaUploadItem: MediaUploadItem) {
        mediaUploadItem.startTiming()
        tracking.operational()
                .action("commenced", "mediaUpload")
                .setSubjectId("localMedia")
                .setAttributes(mediaUploadItem.extractFileAttributes() + version)
                .log()
    }

    fun uploadedSuccessfully(mediaUploadItem: MediaUploadItem) {
        uploaded(mediaUploadItem, mapOf(
                "uploadDurationMsec" to mediaUploadItem.stopTiming(),
                "status" to "success",
        ))
    }

    fun uploadedUnsuccessfully(mediaUploadItem: MediaUploadItem, mediaServicesError: MediaServicesError) {
        uploaded(mediaUploadItem, mapOf(
                "uploadDurationMsec" to mediaUploadItem.stopTiming(),
                "status" to "fail",
                "failReason" to mediaServicesError.name,
        ))
    }

    /**
     * Logs a track event, while trackUploadSuccess and trackUploadFailure log operational events
     * tagged "media" under the "androidMediaUpload" subject.
     */
    private fun uploaded(mediaUploadItem: MediaUploadItem, uploadAttributes: Map<String, Any>) {
        tracking.track()
                .action("uploaded", "mediaUpload")
                .setSubjectId("localMedia")
                .setAttributes(mediaUploadItem.extractFileAttributes() + uploadAttributes + version)
                .log()
    }

    fun trackUploadSuccess(mediaUploadItem: MediaUploadItem) {
        tracking.operational()
                .action("succeeded", "androidMediaUpload")
                .setSubjectId("localMedia")
                .setTags(listOf("media"))
                .setAttributes(
                        mediaUploadItem.extractFileAttributes() + mapOf(
                                "uploadDurationMsec" to mediaUploadItem.stopTiming(),
                                "status" to "success",
                        ) + version
                )
                .log()
    }

    fun trackUploadFailure(mediaUploadItem: MediaUploadItem, mediaServicesError: MediaServicesError) {
        tracking.operational()
                .action("failed", "androidMediaUpload")
                .setSubjectId("localMedia")
                .setTags(listOf("media"))
                .setAttributes(
                        mediaUploadItem.extractFileAttributes() + mapOf(
                                "uploadDurationMsec" to mediaUploadItem.stopTiming(),
                                "status" to "fail",
                                "failReason" to mediaServicesError.name,
                                "error" to "Something went wrong"
                        ) + version
                )
                .log()
    }

    private fun MediaUploadItem.extractFileAttributes(): Map<String, Any> {
        return mapOf(
            "fileMimetype" to mimeType,
            "fileSize" to size
        )
    }

    private fun MediaUploadItem.startTiming() {
        // A second commenced for the same key replaces the earlier timer, so the duration restarts
        // from that call.
        uploadDuration[key] = EventTiming().apply { this.start() }
    }

    private fun MediaUploadItem.stopTiming(): Long {
        // Returns -1 when no timer exists for the key, e.g. an outcome reported without commenced
        // or reported a second time.
        return uploadDuration.remove(key)?.stop() ?: -1
    }
}
