package com.atlassian.mobilekit.glideextensions

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Scales a bitmap to the output size and rounds its corners with the given radius.
 */
internal class BitmapRoundedCornersTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap = toTransform.scaleAndRoundCorners(pool, outWidth, outHeight, radius)

    val id get() = "BitmapRoundedCornersTransformation$radius"

    override fun equals(other: Any?) = other is BitmapRoundedCornersTransformation && other.radius == radius

    override fun hashCode() = radius

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(Charset.forName("UTF-8")))
    }
}
