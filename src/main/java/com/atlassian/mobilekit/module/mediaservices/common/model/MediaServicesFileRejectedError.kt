/*
 * Sealed exceptions for a rejected file, carrying either its size and limit or a code string.
 */
package com.atlassian.mobilekit.module.mediaservices.common.model

sealed class MediaServicesFileRejectedError : Exception() {
    data class FileSizeLimitError(val size: Long, val limit: Long) : MediaServicesFileRejectedError()
    class UnknownFileRejectionError(val code: String) : MediaServicesFileRejectedError()
}
