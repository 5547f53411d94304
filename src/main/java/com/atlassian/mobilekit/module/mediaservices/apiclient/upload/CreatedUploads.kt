/*
 * Holds the files whose uploads were created, each with its upload id, and an optional list of
 * rejected files with their errors.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.common.api.FileId

data class CreatedUploads(val created: List<FileIdUploadId>,
                          val rejected: List<RejectedTouchFile>?) {
    /**
     * If a file id repeats, the last pair wins.
     */
    fun asMap(): Map<FileId, String> = created.associate { FileId(it.fileId) to it.uploadId }

    data class FileIdUploadId(val fileId: String, val uploadId: String)

    data class RejectedTouchFile(val fileId: String, val error: UploadRejectionError)
}
