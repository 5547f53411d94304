/*
 * Circle-crops Glide images with an optional stroke ring. Bitmaps are cropped directly, GIF frames
 * get the stroke-less bitmap circle crop, and SVGs are first drawn into a pooled bitmap of the
 * requested size. Equality, hash and disk cache key all derive from stroke width and color, so
 * requests with matching settings share cached results.
 */
package com.atlassian.mobilekit.glideextensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import com.atlassian.mobilekit.glideextensions.resources.ImageResource
import com.atlassian.mobilekit.svgextensions.renderToBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import java.nio.charset.Charset
import java.security.MessageDigest

internal class CircleTransformation(
    context: Context,
    private val strokeWidth: Float = 0f,
    private val strokeColor: Int = Color.TRANSPARENT
) : Transformation<Image> {

    /**
     * Fetched once from the Glide singleton at construction.
     */
    private val bitmapPool = Glide.get(context).bitmapPool

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = strokeColor
        this.strokeWidth = strokeWidth
    }
    /**
     * One instance is reused for every GIF, and stroke width and color are not applied to GIF
     * frames.
     */
    private val cachedBitmapCircleTransformation = BitmapCircleTransformation()

    override fun transform(context: Context, resource: Resource<Image>, outWidth: Int, outHeight: Int): Resource<Image> =
        when (val image = resource.get()) {
            is BitmapImage -> {
                val bitmap = image.bitmap.circleCrop(bitmapPool, strokeWidth, strokePaint)
                ImageResource(BitmapImage(bitmap), bitmapPool)
            }
            is GifImage -> {
                image.gif.setFrameTransformation(
                    cachedBitmapCircleTransformation,
                    image.gif.firstFrame
                )
                ImageResource(GifImage(image.gif))
            }
            is SVGImage -> {
                // An SVG has no pixels of its own, so it is drawn into an ARGB_8888 bitmap of
                // outWidth by outHeight before cropping.
                val bitmap = bitmapPool.getOrCreate(outWidth, outHeight, Bitmap.Config.ARGB_8888)
                image.svg.renderToBitmap(bitmap = bitmap)
                val sourceBitmap = bitmap.circleCrop(
                    bitmapPool = bitmapPool,
                    strokeWidth = strokeWidth,
                    strokePaint = strokePaint
                )
                ImageResource(BitmapImage(sourceBitmap), bitmapPool)
            }
        }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(Charset.forName("UTF-8")))
    }

    private val id get() = "CircleTransformation(strokeWidth=$strokeWidth,strokeColor=$strokeColor)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CircleTransformation
        return strokeWidth == other.strokeWidth && strokeColor == other.strokeColor
    }

    /**
     * Mixes both fields that equals compares, so equal instances hash alike. Example: width 2f and
     * color 0 give 2f.hashCode() times 31.
     */
    override fun hashCode(): Int = strokeWidth.hashCode() * 31 + strokeColor
}
