package com.atlassian.mobilekit.glideextensions

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Handles Animatable resources differently from static ones.
 *
 * Animatable resources are delivered through a separate [DrawableImageViewTarget] for the same view,
 * while all other resources go through this target.
 */
class MultiTypeImageViewTarget(view: ImageView) : DrawableImageViewTarget(view) {
    /**
     * Only static drawables run this target's inherited handling. Animatable ones are applied by a
     * throwaway target bound to the same view.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (resource is Animatable) {
            // Fetch a separate ImageView view target definition, so the ImageView target in `view` is not tampered
            // with previously its resource has been set.
            DrawableImageViewTarget(view).onResourceReady(resource, transition)
        } else {
            // Non-animatable resources use the inherited DrawableImageViewTarget behaviour
            // unchanged.
            super.onResourceReady(resource, transition)
        }
    }
}
