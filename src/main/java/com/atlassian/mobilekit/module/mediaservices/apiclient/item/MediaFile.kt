/*
 * Ties a file id and optional collection to that file's details.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.item

data class MediaFile(
    val id: String,
    val collection: String?,
    val details: Details
)
