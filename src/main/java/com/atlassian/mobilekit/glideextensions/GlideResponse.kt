/*
 * Load outcome for callers: an unwrapped Bitmap, another Drawable, or the Throwable behind a
 * failure.
 */
package com.atlassian.mobilekit.glideextensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

sealed class GlideResponse {
    data class SuccessfulBitmap(val image: Bitmap) : GlideResponse()
    data class SuccessfulDrawable(val image: Drawable) : GlideResponse()
    data class Error(val throwable: Throwable) : GlideResponse()
}
