/*
 * Shows an image loaded by Glide as a Drawable that can be returned at once and filled in later.
 * load builds a transparent wrapper sized to the format. It then sets up a cross-fading request
 * that caches source data on disk, and attaches the wrapper as that request's target on the main
 * thread. Glide then calls the Target callbacks. Each swaps in the new drawable, sizes it to the
 * wrapper's bounds and invalidates, so the host Drawable.Callback redraws. An animated result is
 * kept so that lifecycle start and stop can resume or pause it.
 */
package com.atlassian.mobilekit.glideextensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition

class AsyncDrawable : DrawableWrapper(ColorDrawable(Color.TRANSPARENT)), Target<Drawable> {

    companion object {
        private val MAIN_HANDLER = Handler(Looper.getMainLooper())

        @JvmStatic
        fun load(source: String, format: ImageFormat, context: Context, callback: Drawable.Callback?): Drawable {
            val asyncDrawable = AsyncDrawable().also {
                it.callback = callback
                // These bounds are what getSize reports to Glide, so the image is requested at the
                // format's width and height.
                it.setBounds(0, 0, format.width, format.height)
            }

            with(RequestOptions()) {
                diskCacheStrategy(DiskCacheStrategy.DATA)
                // A resource id of zero or less means no placeholder, and the same rule applies to
                // the error drawable below.
                if (format.placeholderResId > 0) placeholder(format.placeholderResId)
                if (format.errorResId > 0) error(format.errorResId)

                val transitionFactory = DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build()
                val requestBuilder: RequestBuilder<Drawable> = Glide.with(context)
                        .load(GlideUrl(source))
                        .apply(this)
                        .transition(withCrossFade(transitionFactory))
                // Glide targets must be attached on the main thread
                if (MAIN_HANDLER.looper != Looper.myLooper()) {
                    // Off the main thread, the drawable is returned before its request is
                    // attached.
                    MAIN_HANDLER.post { requestBuilder.into(asyncDrawable) }
                } else {
                    requestBuilder.into(asyncDrawable)
                }
                return asyncDrawable
            }
        }
    }

    private var request: Request? = null
    private var resource: Drawable? = null

    override fun onLoadStarted(placeholder: Drawable?) {
        applyDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        applyDrawable(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Only animated resources are kept, so onStart and onStop have something to control;
        // static images are just shown.
        if (resource is Animatable) {
            this.resource = resource
            resource.start()
        }
        applyDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        applyDrawable(placeholder)
    }

    override fun getSize(cb: SizeReadyCallback) {
        // Reports the bounds set in load at once, so Glide never waits on layout; removeCallback
        // has nothing to undo.
        cb.onSizeReady(bounds.width(), bounds.height())
    }

    override fun removeCallback(cb: SizeReadyCallback) {
    }

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun getRequest(): Request? {
        return request
    }

    override fun onStart() {
        val resource = this.resource
        if (resource is Animatable) {
            resource.start()
        }
    }

    override fun onStop() {
        val resource = this.resource
        if (resource is Animatable) {
            resource.stop()
        }
    }

    override fun onDestroy() {
        resource = null
    }

    private fun applyDrawable(drawable: Drawable?) {
        // Null drawables are ignored, so a missing placeholder or error drawable leaves the
        // current content showing.
        if (drawable != null) {
            setDrawable(drawable)
            drawable.bounds = bounds
            invalidateSelf()
        }
    }
}
