/*
 * Implements ImageLoader as one shared object on top of Glide. load only forwards its arguments to
 * ImageLoaderRequestImpl.create. clear cancels whatever Glide request holds the view, and
 * clearCache empties both Glide caches.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.widget.ImageView
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.bumptech.glide.Glide

internal object ImageLoaderImpl : ImageLoader {

    override fun load(context: Context,
                      model: ImageModel,
                      placeholder: Placeholder,
                      transformation: Transformation,
                      cacheStrategy: CacheStrategy,
                      animateGif: Boolean,
                      signature: ImageSignature?): ImageLoaderRequest =
            ImageLoaderRequestImpl.create(context, model, placeholder, transformation, cacheStrategy, animateGif, signature)

    override fun clear(view: ImageView) {
        // Glide.with uses the view's context to find the request manager that owns the view's
        // request.
        Glide.with(view.context).clear(view)
    }

    override fun clearCache(context: Context) {
        // Memory cache must be cleared on the main thread, disk cache off it
        runOnMainThread { Glide.get(context).clearMemory() }
        // Glide throws if the disk cache is cleared on the main thread, so clearCache itself must
        // be called from a background thread.
        Glide.get(context).clearDiskCache()
    }
}
