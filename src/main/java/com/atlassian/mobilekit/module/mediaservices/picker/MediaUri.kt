/*
 * Describes a media item by URI, name, size and MIME type, built from a File or by examining a
 * content URI, and opens its data through the resolver.
 */
package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Context
import android.net.Uri
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType
import java.io.File
import java.io.InputStream

data class MediaUri(
    val uri: Uri,
    var name: String,
    val size: Long,
    val mimeType: String
) {

    constructor(file: File) : this(Uri.fromFile(file), file.name, file.length(), MimeType.getMimeType(file.name))
    constructor(context: Context, uri: Uri) : this(uri, examine(context, uri))

    /**
     * Runs examine once and spreads its result over the three fields.
     */
    private constructor(uri: Uri, examined: ExamineResult) : this(uri, examined.name, examined.size, examined.mimeType)

    fun openInputStream(context: Context): InputStream {
        return context.contentResolver.openInputStream(uri)!!
    }
}
