/*
 * Describes what a built request delivers: the image in an ImageView or a custom ViewTarget, or as
 * a Bitmap or File wrapped in Result.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.atlassian.mobilekit.model.Result
import java.io.File

interface ImageLoaderRequest {
    fun into(imageView: ImageView, listener: ((Result<Drawable?>) -> Unit)? = null)
    fun <T : View> into(target: ViewTarget<T>)
    /**
     * asBitmap and asFile return their Result directly instead of through a callback.
     */
    fun asBitmap(size: Size = Size.Original): Result<Bitmap>
    fun asFile(size: Size = Size.Original): Result<File>
}
