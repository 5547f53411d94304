/*
 * Reasons an upload was rejected, each with a code; a size-limit rejection also carries the limit
 * and the file's size.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

sealed class UploadRejectionError {
    abstract val code: String

    data class FileSizeLimit(override val code: String, val limit: Long, val size: Long):
        UploadRejectionError()
    data class UnknownError(override val code: String): UploadRejectionError()
}
