/*
 * A stateless Glide listener for Drawable loads that forwards both callbacks, with every argument,
 * to the SvgSoftwareLayerSetter object and returns its result.
 */
package com.atlassian.mobilekit.glideextensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

@Deprecated(
    message = "Should use new singleton SvgSoftwareLayerSetter to avoid object allocation. To be removed in MK10 ",
    replaceWith = ReplaceWith(expression = "SvgSoftwareLayerSetter", imports = ["com.atlassian.mobilekit.glideextensions.SvgSoftwareLayerSetter"])
)
internal class ImageSoftwareLayerSetter<T> : RequestListener<Drawable> {
    /**
     * Returning true tells Glide the listener handled the result, so the target is not given the
     * resource.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ) = SvgSoftwareLayerSetter.onResourceReady(resource, model, target, dataSource, isFirstResource)

    /**
     * Returning true here keeps Glide from applying its error handling to the target.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ) = SvgSoftwareLayerSetter.onLoadFailed(e, model, target, isFirstResource)
}
