package com.atlassian.mobilekit.glideextensions.resources

import com.atlassian.mobilekit.glideextensions.BitmapImage
import com.atlassian.mobilekit.glideextensions.Image
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.util.Util

/**
 * Wrapper for the given image, since Glide wants the decoded image to be wrapped in a resource.
 *
 * For [BitmapImage]s, a [BitmapPool] must be used to recycle the Bitmap when [recycle] is called on this Resource.
 */
class ImageResource(
    val image: Image,
    private val bitmapPool: BitmapPool? = null
) : Resource<Image> {

    /**
     * A BitmapImage needs a pool for recycle() to hand its Bitmap back to, so constructing one
     * without a pool fails right away rather than at recycle time.
     */
    init {
        if (image is BitmapImage && bitmapPool == null) {
            throw NullPointerException("BitmapPool must not be null if the image is a Bitmap")
        }
    }

    /**
     * Glide's memory cache totals these sizes, so a Bitmap counts its real byte size and any other
     * image counts as 1.
     */
    override fun getSize(): Int =
        if (image is BitmapImage) Util.getBitmapByteSize(image.bitmap) else 1

    override fun get(): Image = image

    /**
     * This is the runtime class of the wrapped image, not Image itself.
     */
    override fun getResourceClass(): Class<Image> = image.javaClass

    override fun recycle() {
        if (image is BitmapImage && bitmapPool != null) {
            val bitmap = image.bitmap
            bitmapPool.put(bitmap)
        }
    }
}
