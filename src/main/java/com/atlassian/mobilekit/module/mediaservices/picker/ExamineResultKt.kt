/*
 * Asks the content resolver for a URI's display name, size and MIME type, with fallbacks when the
 * query or the name is null.
 */
@file:JvmName("ExamineResultKt")

package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

private const val FALLBACK_NAME = "media-file"

fun examine(context: Context, uri: Uri): ExamineResult {
    // The type comes from the resolver, not the cursor, so it is kept even when the query returns
    // null.
    val mimeType = context.contentResolver.getType(uri) ?: "unknown/unknown"
    // A null cursor gives the fallback name with size 0, and use closes the cursor.
    return context.contentResolver.query(uri, null, null, null, null)?.use {
        val mediaNameColumn = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val mediaSizeColumn = it.getColumnIndex(OpenableColumns.SIZE)
        it.moveToFirst()
        val mediaName = it.getString(mediaNameColumn) ?: FALLBACK_NAME
        val mediaSize = it.getLong(mediaSizeColumn)
        ExamineResult(mediaName, mediaSize, mimeType)
    } ?: ExamineResult(FALLBACK_NAME, 0, mimeType)
}
