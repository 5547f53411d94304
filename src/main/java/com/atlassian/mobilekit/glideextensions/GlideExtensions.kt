/*
 * Loads a URL into an ImageView through Glide and reports the outcome to a callback as a
 * GlideResponse. Invalid URLs never reach Glide. With fitToWidth, a Runnable waits for the first
 * pre-draw, rewrites the URL's size query parameters from the view width and then starts the load.
 * Otherwise the load starts at once. Both paths end in startGlideRequest, which applies shared
 * defaults and then the caller's action, and attaches the adapter from
 * convertToGlideRequestListener.
 */
package com.atlassian.mobilekit.glideextensions

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.URLUtil
import android.widget.ImageView

import com.atlassian.mobilekit.androidextensions.onPreDraw
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import kotlin.math.roundToInt

fun ImageView.loadImageWithGlide(
    url: String,
    placeholder: Drawable? = null,
    action: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>) = { this },
    requestListener: ((GlideResponse) -> Unit) = {},
    fitToWidth: Boolean = false
) {
    // A URL failing this check is never requested; the placeholder is shown directly, and a null
    // placeholder clears the image.
    if (!URLUtil.isValidUrl(url)) {
        Sawyer.unsafe.w("ImageLoader", "loadImageWithGlide called with invalid url: [%s]. Setting image to placeholder", url)
        setImageDrawable(placeholder)
    } else {
        if (fitToWidth) {
            val finalUri = Uri.parse(url)
            // The view width is only known once it has been laid out
            val request = initializeGlideRequest(finalUri, action, requestListener)
            this.onPreDraw { request.run() }
        } else {
            startGlideRequest(if (url.isNotEmpty()) GlideUrl(url) else null, action, requestListener)
        }
    }
}

private fun ImageView.startGlideRequest(
    glideUrl: GlideUrl?,
    action: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>) = { this },
    requestListener: ((GlideResponse) -> Unit) = {}
) {
    // DATA caches the fetched source bytes rather than decoded results, and ARGB_8888 asks for
    // full-colour decoding.
    val request: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .format(DecodeFormat.PREFER_ARGB_8888)

    val factory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    // The application context ties the load to the application rather than an activity's
    // lifecycle. The caller's action runs after the defaults, so it can override them, and before
    // the listeners and target are attached.
    Glide.with(context.applicationContext)
        .load(glideUrl)
        .apply(request)
        .transition(DrawableTransitionOptions.withCrossFade(factory))
        .run(action)
        .addListener(convertToGlideRequestListener(requestListener))
        .addListener(SvgSoftwareLayerSetter)
        .into(MultiTypeImageViewTarget(this))
}

private fun ImageView.initializeGlideRequest(
    uri: Uri,
    action: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>) = { this },
    requestListener: ((GlideResponse) -> Unit) = {}
): Runnable = Runnable {
    // The view width is treated as a dp value and scaled by density, so a width of 100 at density
    // 2.0 gives 200.0, rounded to 200 for ImageSize.fromSizeInt.
    val pixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.width.toFloat(),
        this.context.applicationContext.resources.displayMetrics
    )
    val sizedFinalUrl = if (uri.toString().isEmpty()) {
        null
    } else {
        GlideUrl(uri.addOrReplaceSize(ImageSize.fromSizeInt(pixels.roundToInt())))
    }
    startGlideRequest(
        sizedFinalUrl,
        action,
        requestListener
    )
}

/**
 * Uri.EMPTY comes back unchanged. Otherwise the query is rebuilt. Inside apply,
 * queryParameterNames and getQueryParameters resolve to the original Uri, because the builder has
 * neither. Every parameter except s and size is copied back with repeated values in order, and the
 * new size and s go last. For example, ?x=1&s=9&x=2 becomes ?x=1&x=2&size=…&s=….
 */
fun Uri.addOrReplaceSize(size: ImageSize): String =
    if (this == Uri.EMPTY) {
        toString()
    } else {
        buildUpon()
            .clearQuery()
            .apply {
                queryParameterNames
                    .filterNot { it == "s" || it == "size" }
                    .forEach { key ->
                        getQueryParameters(key).forEach { value ->
                            appendQueryParameter(key, value)
                        }
                    }
                // sizeName is appended under the "size" key and sizeString under the "s" key.
                appendQueryParameter("size", size.sizeName)
                appendQueryParameter("s", size.sizeString)
            }
            .build()
            .toString()
    }

/**
 * A BitmapDrawable is unwrapped to its Bitmap and any other drawable is passed as is. Both
 * callbacks return false, so Glide still hands the result or error to the target.
 */
private fun convertToGlideRequestListener(
    requestListener: ((GlideResponse) -> Unit)
): RequestListener<Drawable> =
    object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean =
            if (resource is BitmapDrawable) {
                requestListener(GlideResponse.SuccessfulBitmap(resource.bitmap))
                false
            } else {
                requestListener(GlideResponse.SuccessfulDrawable(resource))
                false
            }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // The Glide exception is reported when there is one; otherwise an exception naming
            // the model is made.
            val throwable: Throwable = e ?: RuntimeException(
                "An unknown error has occurred in attempting to load $model into the AvatarView"
            )
            requestListener(GlideResponse.Error(throwable))
            return false
        }
    }
