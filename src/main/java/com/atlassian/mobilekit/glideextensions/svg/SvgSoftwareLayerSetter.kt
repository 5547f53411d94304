package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.drawable.Drawable
import android.view.View
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

private const val TAG = "SvgSoftwareLayerSetter"

/**
 * A [RequestListener] which sets the associated target View to render using software once the resource is ready,
 * via `setLayerType(View.LAYER_TYPE_SOFTWARE, null)`. This disables hardware acceleration for that View.
 *
 * When the load fails, the layer type of the target View is reset to `View.LAYER_TYPE_NONE`.
 */
class SvgSoftwareLayerSetter : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Glide may pass a null target here, in which case no layer type is changed.
        if (target is ImageViewTarget<*> || target is CustomViewTarget<*, *>) {
            val targetView = getTargetView(target)
            targetView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // Returning false lets Glide go on and set the resource on the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // The exception may be null, so its message is read null-safely.
        Sawyer.safe.d(TAG, e, e?.message)

        if (target is ImageViewTarget<*> || target is CustomViewTarget<*, *>) {
            val targetView = getTargetView(target)
            // Puts the view back to the default layer type.
            targetView.setLayerType(View.LAYER_TYPE_NONE, null)
        }

        return false
    }

    // The View is only reachable through the concrete target types
    private fun getTargetView(target: Target<Drawable>): View {
        return if (target is ImageViewTarget<*>) target.view else (target as CustomViewTarget<*, *>).view
    }
}
