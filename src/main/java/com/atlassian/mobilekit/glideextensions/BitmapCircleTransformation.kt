/*
 * Glide bitmap transformation that circle-crops each bitmap. All instances are equal, hash alike
 * and write one fixed id to the cache key, so Glide treats them as interchangeable.
 */
package com.atlassian.mobilekit.glideextensions

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

internal class BitmapCircleTransformation : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap = toTransform.circleCrop(pool)

    val id get() = "BitmapCircleTransformation"

    override fun equals(other: Any?) = if (this === other) true else javaClass == other?.javaClass

    override fun hashCode() = javaClass.hashCode()

    /**
     * The key holds only the id, so changing the crop needs a new id.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(Charset.forName("UTF-8")))
    }
}
