/*
 * Turns Glide's target callbacks into a coroutine producer. Each callback sends one DrawableResult
 * into the ProducerScope, pairing the drawable Glide handed over with the matching ImageStatus. A
 * collector therefore sees the placeholder as Loading, the final image as Ready, the error
 * drawable as Failed and the placeholder again as Cleared.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * A null width or height falls back to Target.SIZE_ORIGINAL, so Glide loads that dimension at the
 * source size.
 */
internal class DrawableFlowTarget(private val scope: ProducerScope<AsyncImageLoader.DrawableResult>, width: Int?, height: Int?) : CustomTarget<Drawable>(width ?: Target.SIZE_ORIGINAL, height ?: Target.SIZE_ORIGINAL) {
    /**
     * Square target: the one size is used as both width and height.
     */
    constructor(scope: ProducerScope<AsyncImageLoader.DrawableResult>, size: Int) : this(scope, size, size)

    override fun onLoadStarted(placeholder: Drawable?) {
        // trySendBlocking blocks the calling thread until the channel takes the value. Its result
        // is ignored, so a send to a closed channel is dropped without notice.
        scope.trySendBlocking(AsyncImageLoader.DrawableResult(placeholder, AsyncImageLoader.ImageStatus.Loading))
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        scope.trySendBlocking(AsyncImageLoader.DrawableResult(resource, AsyncImageLoader.ImageStatus.Ready))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        scope.trySendBlocking(AsyncImageLoader.DrawableResult(errorDrawable, AsyncImageLoader.ImageStatus.Failed))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        scope.trySendBlocking(AsyncImageLoader.DrawableResult(placeholder, AsyncImageLoader.ImageStatus.Cleared))
    }
}
