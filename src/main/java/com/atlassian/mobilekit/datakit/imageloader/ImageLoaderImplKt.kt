/*
 * Provides the entry points. ImageLoader() returns the shared ImageLoaderImpl. ImageView.load
 * builds a request from the view and delivers it into that same view, with an optional listener
 * receiving the Result.
 */
@file:JvmName("ImageLoaderImplKt")

package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.atlassian.mobilekit.model.Result

fun ImageLoader(): ImageLoader = ImageLoaderImpl

@JvmOverloads
fun ImageView.load(
        model: ImageModel,
        placeholder: Placeholder = Placeholder.None,
        transformation: Transformation = Transformation.None,
        cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
        animateGif: Boolean = true,
        signature: ImageSignature? = null,
        listener: ((Result<Drawable?>) -> Unit)? = null) {
    // The request is built from the view itself rather than a Context, then shown in that view.
    ImageLoaderRequestImpl.create(this, model, placeholder, transformation, cacheStrategy, animateGif, signature).into(this, listener)
}
