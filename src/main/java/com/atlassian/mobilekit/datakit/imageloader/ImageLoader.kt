/*
 * Defines the loader contract. load turns a model and options into a request that the caller then
 * delivers with into, asBitmap or asFile. clear releases a view's request, and clearCache empties
 * cached images.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.widget.ImageView

interface ImageLoader {
    /**
     * The defaults are no placeholder, no transformation, full disk caching with memory caching
     * kept, animated GIFs and no signature.
     */
    fun load(context: Context,
             model: ImageModel,
             placeholder: Placeholder = Placeholder.None,
             transformation: Transformation = Transformation.None,
             cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
             animateGif: Boolean = true,
             signature: ImageSignature? = null): ImageLoaderRequest
    fun clear(view: ImageView)
    fun clearCache(context: Context)
}
