/*
 * Exposes Glide loads of a remote URL or a local file as cold flows of DrawableResult. Each
 * collection opens a callbackFlow and hands its producer scope to a DrawableFlowTarget. It then
 * sets up the request with an optional transformation, placeholder images and an expiration-based
 * signature, and starts it with into. When collection stops, awaitClose clears the target through
 * the same RequestManager.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Entry point for Glide-based loading.
 */
object AsyncImageLoader {

    enum class ImageStatus {
        Loading, Ready, Failed, Cleared
    }

    /** Yields DrawableResult emissions; closing the flow clears the Glide target. */
    fun loadDrawable(
        context: Context,
        url: String?,
        imageSize: Int?,
        transformation: Transformation,
        placeholder: Placeholder,
        expiration: Duration = Duration.ZERO
    ): Flow<DrawableResult> =
        callbackFlow {
            // A null imageSize becomes SIZE_ORIGINAL for the target, and sizeAwareUrl returns the
            // URL unchanged in that case.
            val target = DrawableFlowTarget(this, imageSize ?: SIZE_ORIGINAL)
            val rm = Glide.with(context)
            // The signature becomes part of Glide's cache key, so the same URL with a different
            // expiration is cached separately.
            rm
                .asDrawable()
                .load(sizeAwareUrl(url, imageSize))
                .also { if (transformation !is Transformation.None) it.transform(transformation.toGlideTransformation()) }
                .also { setFallback(it, placeholder) }
                .signature(expiration.toGlideKey())
                .into(target)
            // Suspends until the collector cancels; clearing then stops any in-flight request.
            awaitClose { rm.clear(target) }
        }

    /** Local file variant. */
    fun loadDrawable(
        context: Context,
        file: File?,
        width: Int?,
        height: Int?,
        transformation: Transformation,
        placeholder: Placeholder,
        expiration: Duration = Duration.ZERO
    ): Flow<DrawableResult> =
        callbackFlow {
            val target = DrawableFlowTarget(this, width, height)
            val rm = Glide.with(context)
            rm
                .asDrawable()
                .load(file)
                .also { if (transformation !is Transformation.None) it.transform(transformation.toGlideTransformation()) }
                .also { setFallback(it, placeholder) }
                .signature(expiration.toGlideKey())
                .into(target)
            awaitClose { rm.clear(target) }
        }

    /**
     * The same image serves as placeholder, error and fallback; for example, a null URL, or a URL
     * that sizeAwareUrl fails to rewrite, gives a null model and shows the fallback.
     */
    private fun setFallback(builder: RequestBuilder<Drawable>, placeholder: Placeholder) {
        when (placeholder) {
            is Placeholder.FromDrawable -> {
                builder
                    .placeholder(placeholder.drawable)
                    .error(placeholder.drawable)
                    .fallback(placeholder.drawable)
            }
            is Placeholder.FromResource -> {
                builder
                    .placeholder(placeholder.resource)
                    .error(placeholder.resource)
                    .fallback(placeholder.resource)
            }
            // The builder keeps Glide's defaults, with no images configured.
            Placeholder.None -> {
                // No fallback
            }
        }
    }

    /** Holds drawable and its status (e.g. Loading/Ready/Failed/Cleared). */
    data class DrawableResult(val drawable: Drawable?, val status: ImageStatus)
}
