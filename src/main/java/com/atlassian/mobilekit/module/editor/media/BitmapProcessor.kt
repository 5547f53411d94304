/*
 * Receives the bitmaps that MediaResultHandler forwards from the media picker.
 */
package com.atlassian.mobilekit.module.editor.media

import android.graphics.Bitmap

interface BitmapProcessor {
    fun processBitmap(bitmap: Bitmap)
}
