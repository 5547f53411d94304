/*
 * Lists the image sources a load accepts: a resource id, a local file, a Uri, or a URL string with
 * optional headers.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.net.Uri
import com.atlassian.mobilekit.restkit.HeadersProvider

sealed class ImageModel {
    data class Resource(val resource: Int) : ImageModel()
    data class File(val file: java.io.File) : ImageModel()
    data class URI(val uri: Uri) : ImageModel()
    data class URL(val url: String, val headers: HeadersProvider? = null): ImageModel()
}
