/*
 * Holds a file's name, size, MIME type, media type, processing status and named artifacts, read
 * from JSON through Gson.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.item

import com.google.gson.annotations.SerializedName

data class Details(
    val name: String,
    val size: Long,
    val mimeType: String,
    @SerializedName("mediaType") private val _mediaType: MediaType?,
    val processingStatus: ProcessingStatus,
    val artifacts: Map<String, Artifact>
) {
    /**
     * Falls back to UNKNOWN when the mediaType key is absent or null.
     */
    val mediaType: MediaType
        get() = _mediaType ?: MediaType.UNKNOWN
}
