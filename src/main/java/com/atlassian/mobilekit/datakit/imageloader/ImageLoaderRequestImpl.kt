/*
 * Turns one ImageModel and its loading options into Glide requests that either load into a view or
 * fetch a bitmap or file synchronously. The two companion create functions differ only in where
 * the context and the Glide RequestManager come from: a Context, or an ImageView whose lifecycle
 * Glide then follows. configure applies the cache, transformation, placeholder, signature and
 * animation options to any RequestBuilder. It serves both into variants and asBitmap, while asFile
 * sets only the model and the signature. The synchronous calls run inside result, so a thrown
 * exception comes back as Result.Error instead of propagating.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.atlassian.mobilekit.model.Result
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File

/**
 * A Glide request for one [ImageModel] with the placeholder, transformation, caching and signature
 * it was created with. asBitmap and asFile block the calling thread, so they must not run on the
 * main thread.
 */
internal class ImageLoaderRequestImpl private constructor(
    private val context: Context,
    private val requestManager: RequestManager,
    private val model: ImageModel,
    private val placeholder: Placeholder,
    private val transformation: Transformation,
    private val cacheStrategy: CacheStrategy,
    private val animateGif: Boolean,
    private val signature: ImageSignature?
) : ImageLoaderRequest {

    /**
     * Both listener callbacks return false, so Glide still sets the loaded drawable, or the error
     * drawable, on the view after the listener runs; without a listener the load runs the same way
     * with no callback.
     */
    override fun into(imageView: ImageView, listener: ((Result<Drawable?>) -> Unit)?) {
        val request = configure(requestManager.asDrawable())
        if (listener != null) {
            request.addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // Glide may pass a null exception, so a new GlideException is created in its
                    // place and the Error result always carries a throwable.
                    listener(Result.Error(e ?: GlideException("Image load failed")))
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listener(Result.Success(resource))
                    return false
                }
            })
        }
        request.into(imageView)
    }

    override fun <T : View> into(target: ViewTarget<T>) {
        var request = configure(requestManager.asDrawable())
        // The size override applies only when both dimensions are given; with one or none,
        // CustomViewTarget waits for the view to be measured and uses its size.
        if (target.width != null && target.height != null) {
            request = request.override(target.width, target.height)
        }
        request.into(object : CustomViewTarget<T, Drawable>(target.customView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                target.onReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failure that arrives with no error drawable is not reported to target;
                // configure sets an error drawable only for the FromDrawable and FromResource
                // placeholders.
                errorDrawable?.let { target.onFailed?.invoke(it) }
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                // Same rule for clearing: target.onCleared runs only when there is a non-null
                // placeholder.
                placeholder?.let { target.onCleared?.invoke(it) }
            }
        })
    }

    /**
     * submit starts the load and get blocks until it finishes. Size.Original asks for the source
     * dimensions, and any exception from get, such as a failed load, becomes Result.Error.
     */
    override fun asBitmap(size: Size): Result<Bitmap> = result {
        val (width, height) = size.toPixels()
        configure(requestManager.asBitmap()).submit(width, height).get()
    }

    override fun asFile(size: Size): Result<File> = result {
        val (width, height) = size.toPixels()
        // The file request skips configure, so the disk cache strategy, memory skipping,
        // transformation, placeholder and animation options do not apply to it; only the model and
        // the signature do.
        var request = requestManager.asFile().load(model.toGlideModel())
        signature?.let { request = request.signature(ObjectKey(it.key)) }
        request.submit(width, height).get()
    }

    /**
     * Shared by both into variants and asBitmap, so those three build requests with the same
     * options and differ only in the resource type.
     */
    private fun <R> configure(builder: RequestBuilder<R>): RequestBuilder<R> {
        var request = builder.load(model.toGlideModel())
            .diskCacheStrategy(cacheStrategy.diskStrategy.toGlide())
            .skipMemoryCache(cacheStrategy.skipMemory)
        // Transformation.None is skipped, so no transform is added and Glide keeps its default
        // handling.
        if (transformation !is Transformation.None) {
            request = request.transform(transformation.toGlideTransformation())
        }
        // The same drawable or resource serves as both placeholder and error image, so a failed
        // load keeps showing what was shown while loading.
        request = when (placeholder) {
            is Placeholder.FromDrawable -> request.placeholder(placeholder.drawable).error(placeholder.drawable)
            is Placeholder.FromResource -> request.placeholder(placeholder.resource).error(placeholder.resource)
            Placeholder.None -> request
        }
        // ObjectKey compares through the key's equals and hashCode, so two signatures with equal
        // keys share cache entries.
        signature?.let { request = request.signature(ObjectKey(it.key)) }
        // dontAnimate makes Glide show an animated GIF as a still frame and skips transitions.
        if (!animateGif) {
            request = request.dontAnimate()
        }
        return request
    }

    /**
     * A URL with a header provider becomes a GlideUrl carrying those headers; without one, the
     * plain URL is passed and loaded with no extra headers.
     */
    private fun ImageModel.toGlideModel(): Any = when (this) {
        is ImageModel.Resource -> resource
        is ImageModel.File -> file
        is ImageModel.URI -> uri
        is ImageModel.URL -> headers?.let { provider ->
            GlideUrl(url, LazyHeaders.Builder().apply {
                // getHeaders is called each time the model is built, which is once per configure
                // or asFile call. addHeader appends, so a repeated name sends every one of its
                // values.
                provider.getHeaders().forEach { (name, value) -> addHeader(name, value) }
            }.build())
        } ?: url
    }

    /**
     * ModifiedFromResources turns dimension resources into pixels for the current density; for
     * example, a 24dp dimension on a density-2.0 screen gives 48 pixels. An unknown resource ID
     * throws, and inside asBitmap or asFile that becomes Result.Error.
     */
    private fun Size.toPixels(): Pair<Int, Int> = when (this) {
        Size.Original -> Target.SIZE_ORIGINAL to Target.SIZE_ORIGINAL
        is Size.Modified -> width to height
        is Size.ModifiedFromResources ->
            context.resources.getDimensionPixelSize(widthResId) to context.resources.getDimensionPixelSize(heightResId)
    }

    private fun DiskStrategy.toGlide(): DiskCacheStrategy = when (this) {
        DiskStrategy.None -> DiskCacheStrategy.NONE
        DiskStrategy.All -> DiskCacheStrategy.ALL
        DiskStrategy.Data -> DiskCacheStrategy.DATA
        DiskStrategy.Resource -> DiskCacheStrategy.RESOURCE
        DiskStrategy.Auto -> DiskCacheStrategy.AUTOMATIC
    }

    /**
     * Catches Exception only, so Errors such as OutOfMemoryError still propagate; because the
     * function is inline, the block is not allocated as a lambda object.
     */
    private inline fun <T> result(block: () -> T): Result<T> = try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Error(e)
    }

    companion object {
        /**
         * The Context variant uses Glide.with(context), whose requests follow the lifecycle Glide
         * derives from that context.
         */
        fun create(
            context: Context,
            model: ImageModel,
            placeholder: Placeholder,
            transformation: Transformation,
            cacheStrategy: CacheStrategy,
            animateGif: Boolean,
            signature: ImageSignature?
        ): ImageLoaderRequest = ImageLoaderRequestImpl(
            context, Glide.with(context), model, placeholder, transformation, cacheStrategy, animateGif, signature
        )

        /**
         * The ImageView variant takes both the context and the request manager from the view, so
         * its loads stop along with the view's fragment or activity.
         */
        fun create(
            imageView: ImageView,
            model: ImageModel,
            placeholder: Placeholder,
            transformation: Transformation,
            cacheStrategy: CacheStrategy,
            animateGif: Boolean,
            signature: ImageSignature?
        ): ImageLoaderRequest = ImageLoaderRequestImpl(
            imageView.context, Glide.with(imageView), model, placeholder, transformation, cacheStrategy, animateGif, signature
        )
    }
}
