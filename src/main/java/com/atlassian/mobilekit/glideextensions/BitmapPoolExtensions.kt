package com.atlassian.mobilekit.glideextensions

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * A transparent bitmap of the given size and config, reused from the pool or newly allocated.
 */
internal fun BitmapPool.getOrCreate(width: Int, height: Int, config: Bitmap.Config): Bitmap = get(width, height, config)
