/*
 * Value holder describing a finished upload, passed to onUploadFinish.
 */
package com.atlassian.mobilekit.module.editor.media

data class UploadedFileMetadata(val id: String, val name: String, val mimeType: String, val collectionName: String, val size: Long)
