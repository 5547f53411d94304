/*
 * Describes one file for an upload-creation request; only fileId is required and every other field
 * defaults to null.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

internal data class FileDescriptor(
    val fileId: String,
    val collection: String? = null,
    val occurrenceKey: String? = null,
    val expireAfter: Int? = null,
    val deletable: Boolean? = null,
    val size: Long? = null,
)
