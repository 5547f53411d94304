/*
 * Describes one artifact of a file by its URL and processing status.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.item

data class Artifact(
    val url: String,
    val processingStatus: ProcessingStatus
)
