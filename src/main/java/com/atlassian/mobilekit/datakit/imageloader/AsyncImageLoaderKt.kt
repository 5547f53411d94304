@file:JvmName("AsyncImageLoaderKt")

package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.Bitmap
import android.net.Uri
import com.atlassian.mobilekit.glideextensions.ImageSize
import com.atlassian.mobilekit.glideextensions.addOrReplaceSize
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import kotlin.time.Duration

/**
 * Returns the URL with its size parameter added or replaced when imageSize is non-null.
 *
 * Returns null if the URL can't be processed.
 */
internal fun sizeAwareUrl(url: String?, imageSize: Int?): String? {
    // A null URL gives a null model, which makes Glide show the fallback.
    url ?: return null
    // If imageSize is null, return url as-is
    if (imageSize == null) return url
    // Add or replace the size parameter; null on failure
    return runCatching {
        // A parse or resize failure becomes null rather than an exception, so the caller shows the
        // fallback.
        val uri = Uri.parse(url)
        uri.addOrReplaceSize(ImageSize.fromSizeInt(imageSize))
    }.getOrNull()
}

/** Maps a [Transformation] to its Glide counterpart. */
internal fun Transformation.toGlideTransformation(): com.bumptech.glide.load.Transformation<Bitmap> =
    when (this) {
        is Transformation.None -> UnitTransformation.get()
        is Transformation.Circular -> CircleCrop()
        is Transformation.RoundedCorners -> RoundedCorners(cornerRadius)
    }

/**
 * Converts an expiration [Duration] into a Glide [ObjectKey].
 */
internal fun Duration.toGlideKey(): ObjectKey =
    ObjectKey(ExpirableSignature(inWholeMilliseconds).key)
