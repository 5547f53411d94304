/*
 * Turns Glide load callbacks into Compose Painter updates by converting each ready or placeholder
 * drawable to a bitmap and writing it into the shared MutableState that Compose observes. For
 * GIFs, the target registers itself as the drawable callback. Each frame invalidation then
 * snapshots the current frame into a new BitmapPainter, and frame timing runs through the supplied
 * Handler. close must be called to stop the animation, clear the Glide request and drop queued
 * frame tasks.
 */
package com.atlassian.mobilekit.glideextensions.compose

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.Closeable

/**
 * Glide target that publishes loaded drawables as [Painter]s into a Compose state,
 * scheduling [GifDrawable] frames on [handler].
 */
internal class PainterTarget(width: Int, height: Int, private val painterState: MutableState<Painter?>, private val handler: Handler) :
    CustomTarget<Drawable>(width, height), Drawable.Callback, Closeable {

    /**
     * Holds the running GIF so that load clearing and close can stop it and detach the callback.
     */
    private var animatable: Animatable? = null
    private var isLoading: Boolean = false
        set(value) {
            // Skip when the value is unchanged.
            if (field == value) return
            field = value
        }
    private var painter: Painter?
        get() = painterState.value
        set(value) {
            painterState.value = value
        }

    override fun onLoadStarted(placeholder: Drawable?) {
        isLoading = true
        super.onLoadStarted(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (resource is GifDrawable) {
            animatable = resource
            resource.callback = this
            resource.start()
        }
        // Only the current frame is captured here; later frames arrive through invalidateDrawable.
        painter = resource.toBitmap()?.asImageBitmap()?.let { BitmapPainter(it) }
        isLoading = false
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        animatable?.stop()
        (animatable as? Drawable)?.callback = null
        animatable = null
        // A null placeholder leaves the last painter in place and does not reset isLoading.
        placeholder?.toBitmap()?.asImageBitmap()?.let { BitmapPainter(it) }?.let {
            painter = it
            isLoading = false
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        isLoading = false
    }

    override fun invalidateDrawable(drawable: Drawable) {
        painter = drawable.toBitmap().asImageBitmap().let { BitmapPainter(it) }
    }

    override fun scheduleDrawable(drawable: Drawable, task: Runnable, at: Long) {
        // at is an uptime-millis timestamp, which is what Handler.postAtTime expects.
        handler.postAtTime(task, at)
    }

    override fun unscheduleDrawable(drawable: Drawable, task: Runnable) {
        handler.removeCallbacks(task)
    }

    override fun close() {
        // Stop any running animation, clear the request and drop pending frame callbacks.
        animatable?.stop()
        this.request?.clear()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
