/*
 * Reads a content Uri's MIME type, display name and size through the ContentResolver. When the
 * query gives no cursor or no row, or a column is missing, it falls back to "media-file", size 0
 * and the "unknown/unknown" type.
 */
package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

private const val FALLBACK_NAME = "media-file"

fun examine(context: Context, uri: Uri): ExamineResult {
    val mime = context.contentResolver.getType(uri) ?: "unknown/unknown"
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    return cursor?.use {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
        val hasRow = it.moveToFirst()
        ExamineResult(
            name = if (hasRow && nameIndex >= 0) it.getString(nameIndex) ?: FALLBACK_NAME else FALLBACK_NAME,
            size = if (hasRow && sizeIndex >= 0) it.getLong(sizeIndex) else 0L,
            mimeType = mime
        )
    } ?: ExamineResult(FALLBACK_NAME, 0L, mime)
}
