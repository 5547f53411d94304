/*
 * Loads an image from a URL, file or byte array with Glide and hands it to Compose as a Painter.
 * Each painter composable keeps a remembered state that starts as NoOpPainter. It starts a Glide
 * request inside a DisposableEffect keyed on the source and pixel size, and closes the returned
 * PainterTarget when that effect ends. The loadImage overloads build a request for their source
 * with shared options, then one common overload adds an optional fallback resource and passes the
 * request to a PainterTarget along with the state and a main-looper Handler. GlideImage uses
 * imageSize to turn layout constraints into the pixel size it requests.
 */
package com.atlassian.mobilekit.glideextensions.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.util.Util
import java.io.File

@Composable
fun urlPainter(url: String, width: Int, height: Int, headers: Headers, fallbackRes: Int?): Painter {
    // remember keeps one state across recompositions. Reading painter.value when returning
    // subscribes this composable, so any later write to the state makes it recompose.
    val painter = remember { mutableStateOf<Painter>(NoOpPainter) }
    val context = LocalContext.current

    // Only url, width and height are keys, so changing any of them ends the old effect and starts
    // a new load. Changing only headers or fallbackRes does not reload.
    DisposableEffect(url, width, height) {
        // Clears the previous image so it is not shown while the new request for a different
        // source or size is loading.
        painter.value = NoOpPainter
        val glideContext = loadImage(context, url, width, height, painter, headers, fallbackRes)
        onDispose {
            // onDispose runs when the composable leaves composition, and also when a key changes,
            // before the replacement effect starts.
            glideContext.close()
        }
    }

    return painter.value
}

@Composable
fun filePainter(file: File, width: Int, height: Int, fallbackRes: Int?): Painter {
    val painter = remember { mutableStateOf<Painter>(NoOpPainter) }
    val context = LocalContext.current

    DisposableEffect(file, width, height) {
        painter.value = NoOpPainter
        val glideContext = loadImage(context, file, width, height, painter, fallbackRes)
        onDispose {
            glideContext.close()
        }
    }

    return painter.value
}

@Composable
fun byteArrayPainter(
    byteArray: ByteArray,
    width: Int,
    height: Int,
    fallbackRes: Int?
): Painter {
    val painter = remember { mutableStateOf<Painter>(NoOpPainter) }
    val context = LocalContext.current

    // Array keys compare by reference. A new array with the same bytes restarts the load, but
    // changing the contents of the same array does not.
    DisposableEffect(byteArray, width, height) {
        painter.value = NoOpPainter
        val glideContext = loadImage(context, byteArray, width, height, painter, fallbackRes)
        onDispose {
            glideContext.close()
        }
    }

    return painter.value
}

private fun loadImage(
    context: Context,
    url: String,
    width: Int,
    height: Int,
    painter: MutableState<Painter>,
    headers: Headers,
    fallbackRes: Int?
): PainterTarget {
    val urlRequestBuilder = Glide.with(context)
        .load(if (url.startsWith("file://")) Uri.parse(url) else GlideUrl(url, headers))
        .apply(newRequestOptions())
    return loadImage(fallbackRes, urlRequestBuilder, context, width, height, painter)
}

private fun loadImage(
    context: Context,
    file: File,
    width: Int,
    height: Int,
    painter: MutableState<Painter>,
    fallbackRes: Int?
): PainterTarget {
    val urlRequestBuilder = Glide.with(context)
        .load(file)
        .apply(newRequestOptions())
    return loadImage(fallbackRes, urlRequestBuilder, context, width, height, painter)
}

private fun loadImage(
    context: Context,
    byteArray: ByteArray,
    width: Int,
    height: Int,
    painter: MutableState<Painter>,
    fallbackRes: Int?
): PainterTarget {
    val urlRequestBuilder = Glide.with(context)
        .load(byteArray)
        .apply(newRequestOptions())
    return loadImage(fallbackRes, urlRequestBuilder, context, width, height, painter)
}

private fun loadImage(
    fallbackRes: Int?,
    requestBuilder: RequestBuilder<Drawable>,
    context: Context,
    width: Int,
    height: Int,
    painter: MutableState<Painter>
): PainterTarget {
    val urlRequest = when {
        // When fallbackRes is set, Glide runs this separate request for that resource if the main
        // request fails. Otherwise there is no error request.
        fallbackRes != null -> requestBuilder.error(
            Glide.with(context)
                .load(fallbackRes)
        )
        else -> requestBuilder
    }
    return urlRequest.into(
        PainterTarget(
            width = width,
            height = height,
            painterState = painter as MutableState<Painter?>,
            handler = Handler(Looper.getMainLooper())
        )
    )
}

/**
 * DATA stores the fetched source data on disk, not the decoded or transformed result.
 * PREFER_ARGB_8888 asks for full 32-bit colour when decoding.
 */
private fun newRequestOptions() = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.DATA)
    .format(DecodeFormat.PREFER_ARGB_8888)

/**
 * Loads the image at [url] with Glide, sized to the layout constraints it is placed in.
 */
@Composable
fun GlideImage(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    url: String,
    headers: Headers = LazyHeaders.Builder().build(),
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.FillWidth,
    fallbackRes: Int? = null,
    maxHeight: Dp = Dp.Unspecified
) {
    // BoxWithConstraints exposes the incoming constraints, so the request is sized to the space
    // the image actually gets.
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Dp.Unspecified for maxHeight leaves the height uncapped.
        val imageModifier: Modifier = Modifier
            .fillMaxWidth()
            .sizeIn(maxHeight = maxHeight)

        // Example: a bounded width with minWidth 0 and maxWidth 1080. Zero is not a valid
        // dimension, so the request uses 1080.
        val width = constraints.imageSize(
            isBounded = { hasBoundedWidth },
            min = { minWidth },
            max = { maxWidth },
        )
        // this.maxHeight here is the Constraints Int, not the maxHeight Dp parameter. With an
        // unbounded height and minHeight 0, the request falls back to Target.SIZE_ORIGINAL.
        val height = constraints.imageSize(
            isBounded = { hasBoundedHeight },
            min = { minHeight },
            max = { this.maxHeight },
        )
        Image(
            painter = urlPainter(url, width, height, headers, fallbackRes),
            contentDescription = contentDescription,
            modifier = imageModifier,
            contentScale = contentScale
        )
    }
}

/**
 * Loads the image in [byteArray] with Glide, sized to the layout constraints it is placed in.
 */
@Composable
fun GlideImage(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    byteArray: ByteArray,
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.FillWidth,
    fallbackRes: Int? = null,
    maxHeight: Dp = Dp.Unspecified
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        val imageModifier: Modifier = Modifier
            .fillMaxWidth()
            .sizeIn(maxHeight = maxHeight)

        val width = constraints.imageSize(
            isBounded = { hasBoundedWidth },
            min = { minWidth },
            max = { maxWidth },
        )
        // Uses the same size choice as the URL overload, so both overloads request identical pixel
        // sizes in the same layout.
        val height = constraints.imageSize(
            isBounded = { hasBoundedHeight },
            min = { minHeight },
            max = { this.maxHeight },
        )
        Image(
            painter = byteArrayPainter(byteArray, width, height, fallbackRes),
            contentDescription = contentDescription,
            modifier = imageModifier,
            contentScale = contentScale
        )
    }
}

/**
 * Picks a pixel size for one axis of a Glide request. A valid minimum wins. On a bounded axis the
 * maximum is used next, and fallback is used when neither is valid.
 */
fun Constraints.imageSize(
    isBounded: Constraints.() -> Boolean,
    min: Constraints.() -> Int,
    max: Constraints.() -> Int,
    fallback: Int = Target.SIZE_ORIGINAL
): Int {
    // Util.isValidDimension accepts only positive values or Target.SIZE_ORIGINAL, so 0 and
    // negative sizes fall through to the next choice.
    return if (isBounded(this)) {
        val bestSize = if (Util.isValidDimension(min(this))) min(this) else max(this)
        if (Util.isValidDimension(bestSize)) bestSize else fallback
    } else {
        // The maximum of an unbounded axis is Constraints.Infinity, which counts as a valid
        // positive number. This branch skips it so Glide is never asked for that size.
        if (Util.isValidDimension(min(this))) {
            min(this)
        } else {
            fallback
        }
    }
}
