/*
 * Describes one file to download; content type defaults to null and size defaults to 0.
 */
package com.brinolix.opsgenie.download

data class FileDownloadTask(
    val id: String,
    val url: String,
    val fileName: String,
    val contentType: String? = null,
    val size: Long = 0
)
