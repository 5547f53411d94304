/*
 * Rounds the corners of Glide images at a fixed radius. Bitmaps are scaled to the target size and
 * rounded, and GIFs get a per-frame rounding transformation built once from the same radius. SVGs
 * are first drawn into a pooled bitmap of the target size. Equality, hash and disk cache key
 * depend only on radius.
 */
package com.atlassian.mobilekit.glideextensions

import android.content.Context
import android.graphics.Bitmap
import com.atlassian.mobilekit.glideextensions.resources.ImageResource
import com.atlassian.mobilekit.svgextensions.renderToBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import java.nio.charset.Charset
import java.security.MessageDigest

internal class RoundedCornersTransformation(
    context: Context,
    private val radius: Int
) : Transformation<Image> {

    private val bitmapPool = Glide.get(context).bitmapPool

    private val diameter: Int = radius * 2

    private val cachedBitmapRoundedCornersTransformation = BitmapRoundedCornersTransformation(radius)

    override fun transform(context: Context, resource: Resource<Image>, outWidth: Int, outHeight: Int): Resource<Image> =
        when (val image = resource.get()) {
            is BitmapImage -> {
                val bitmap = image.bitmap.scaleAndRoundCorners(bitmapPool, outWidth, outHeight, radius)
                ImageResource(BitmapImage(bitmap), bitmapPool)
            }
            is GifImage -> {
                image.gif.setFrameTransformation(
                    cachedBitmapRoundedCornersTransformation,
                    image.gif.firstFrame
                )
                ImageResource(GifImage(image.gif))
            }
            is SVGImage -> {
                // The SVG is drawn at exactly outWidth by outHeight before the same
                // scale-and-round step used for bitmaps.
                val bitmap = bitmapPool.getOrCreate(outWidth, outHeight, Bitmap.Config.ARGB_8888)
                image.svg.renderToBitmap(bitmap = bitmap)
                val sourceBitmap = bitmap.scaleAndRoundCorners(bitmapPool, outWidth, outHeight, radius)
                ImageResource(BitmapImage(sourceBitmap), bitmapPool)
            }
        }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(Charset.forName("UTF-8")))
    }

    /**
     * Example: radius 8 gives the key text RoundedCornersTransformation(radius=8), so each radius
     * is cached separately.
     */
    val id get() = "RoundedCornersTransformation(radius=$radius)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RoundedCornersTransformation
        return radius == other.radius
    }

    override fun hashCode(): Int = radius
}
