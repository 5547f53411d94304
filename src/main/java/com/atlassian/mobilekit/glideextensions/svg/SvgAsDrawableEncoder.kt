/*
 * Writes a decoded SVG drawable to a file by redrawing its Picture onto a pooled ARGB_8888 Bitmap
 * and passing that Bitmap to Glide's BitmapEncoder. Only PictureDrawable is encoded; any other
 * drawable is skipped.
 */
package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.io.File

class SvgAsDrawableEncoder(
    private val bitmapPool: BitmapPool,
    private val arrayPool: ArrayPool
) : ResourceEncoder<Drawable> {
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.TRANSFORMED

    override fun encode(data: Resource<Drawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        if (drawable is PictureDrawable) {
            // The bitmap matches the picture's recorded size, so a picture rendered at 200x100
            // gives a 200x100 bitmap.
            val bitmap = bitmapPool.get(drawable.picture.width, drawable.picture.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawPicture(drawable.picture)

            // BitmapEncoder's result is returned unchanged, so a failed write also reports false.
            return BitmapEncoder(arrayPool).encode(BitmapResource(bitmap, bitmapPool), file, options)
        }

        // Drawables other than PictureDrawable are not written, and false reports that no encoding
        // happened.
        return false
    }
}
