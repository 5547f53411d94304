/*
 * Composables that show an image from a URL or a file. They turn the caller's Dp sizes and
 * transformation choice into pixel values, start a drawable load through AsyncImageLoader inside
 * produceState, and pick what to draw from the resulting status. Public overloads only convert
 * arguments and delegate to one of three AsyncImageInternal variants, which share two loadDrawable
 * helpers. Those helpers restart the load when context, lifecycle, source, size, transformation or
 * expiration change, and they collect only while the lifecycle is at least STARTED. The deprecated
 * ImageModel overloads go through ImageLoader and a background bitmap load instead, and AsyncVideo
 * hands a single-frame request to Coil.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import coil3.compose.AsyncImage as SingletonAsyncImage
import coil3.request.ImageRequest
import coil3.video.VideoFrameDecoder
import coil3.video.videoFrameMillis
import com.atlassian.mobilekit.datakit.imageloader.AsyncImageLoader
import com.atlassian.mobilekit.datakit.imageloader.AsyncImageLoader.DrawableResult
import com.atlassian.mobilekit.datakit.imageloader.AsyncImageLoader.ImageStatus
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageLoaderRequest
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.ImageSignature
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The vector placeholder is wrapped in a painter via rememberVectorPainter, so it is drawn through
 * the same Image as the loaded result and can be tinted by placeholderTint.
 */
@Composable
fun AsyncImage(
    url: String?,
    contentDescription: String?,
    imageSize: Dp,
    placeholder: ImageVector,
    modifier: Modifier = Modifier,
    imageTransformation: ImageTransformation = ImageTransformation.None,
    placeholderTint: Color = Color.Unspecified,
    expiration: Duration = Duration.ZERO,
) {
    AsyncImageInternal(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        transformation = imageTransformation.toTransformation(),
        placeholder = rememberVectorPainter(placeholder),
        placeholderTint = placeholderTint,
        imageSizePx = imageSize.toPxOrNull(),
        expiration = expiration
    )
}

/**
 * A null placeholder makes AsyncImageInternal fall back to EmptyPainter until the image is Ready.
 */
@Composable
fun AsyncImage(
    url: String?,
    contentDescription: String?,
    imageSize: Dp,
    modifier: Modifier = Modifier,
    imageTransformation: ImageTransformation = ImageTransformation.None,
    placeholder: Painter? = null,
    placeholderTint: Color = Color.Unspecified,
    expiration: Duration = Duration.ZERO,
) {
    AsyncImageInternal(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        transformation = imageTransformation.toTransformation(),
        placeholder = placeholder,
        placeholderTint = placeholderTint,
        imageSizePx = imageSize.toPxOrNull(),
        expiration = expiration,
    )
}

/**
 * errorPlaceholder defaults to placeholder, so a failed load looks the same as a pending one
 * unless the caller passes a separate error slot.
 */
@Composable
fun AsyncImage(
    url: String?,
    contentDescription: String?,
    imageSize: Dp,
    modifier: Modifier = Modifier,
    imageTransformation: ImageTransformation = ImageTransformation.None,
    expiration: Duration = Duration.ZERO,
    placeholder: @Composable () -> Unit,
    errorPlaceholder: @Composable () -> Unit = placeholder,
) {
    AsyncImageInternal(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        transformation = imageTransformation.toTransformation(),
        imageSizePx = imageSize.toPxOrNull(),
        expiration = expiration,
        placeholder = placeholder,
        errorPlaceholder = errorPlaceholder,
    )
}

/**
 * Shows a single still frame of the video at url with Crop scaling and an empty content
 * description, and reports each Coil state change to onStatusChanged.
 */
@Composable
fun AsyncVideo(
    modifier: Modifier = Modifier,
    url: String?,
    onStatusChanged: (LoadingState) -> Unit,
) {
    val context = LocalContext.current
    // The decoder factory ignores its third argument, so every fetched result is handed to
    // VideoFrameDecoder, which picks the frame at VIDEO_DISPLAY_FRAME_PREVIEW_MS.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .videoFrameMillis(VIDEO_DISPLAY_FRAME_PREVIEW_MS)
        .decoderFactory { result, options, _ ->
            VideoFrameDecoder(result.source, options)
        }
        .build()
    SingletonAsyncImage(
        model = imageRequest,
        contentDescription = "",
        modifier = modifier,
        onLoading = { onStatusChanged(LoadingState.Loading) },
        onSuccess = { onStatusChanged(LoadingState.Success) },
        onError = { onStatusChanged(LoadingState.Error(it.result.throwable)) },
        contentScale = ContentScale.Crop,
    )
}

/**
 * Pixel sizes go through unchanged, and safe chooses rememberSafeDrawablePainter over
 * rememberDrawablePainter once the image is Ready.
 */
@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    file: File,
    contentDescription: String?,
    widthPx: Int? = null,
    heightPx: Int? = null,
    imageTransformation: ImageTransformation = ImageTransformation.None,
    placeholder: @Composable () -> Unit = {},
    errorPlaceholder: @Composable () -> Unit = {},
    expiration: Duration = Duration.ZERO,
    contentScale: ContentScale = ContentScale.Fit,
    safe: Boolean = false,
) {
    AsyncImageInternal(
        file = file,
        contentDescription = contentDescription,
        modifier = modifier,
        transformation = imageTransformation.toTransformation(),
        widthPx = widthPx,
        heightPx = heightPx,
        expiration = expiration,
        placeholder = placeholder,
        errorPlaceholder = errorPlaceholder,
        scale = contentScale,
        safe = safe,
    )
}

/**
 * Dp.Unspecified width or height becomes null through toPxOrNull. Scale and safe are not passed,
 * so the internal defaults of ContentScale.Fit and false apply.
 */
@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    file: File,
    contentDescription: String?,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
    imageTransformation: ImageTransformation = ImageTransformation.None,
    placeholder: @Composable () -> Unit = {},
    errorPlaceholder: @Composable () -> Unit = {},
    expiration: Duration = Duration.ZERO,
) {
    AsyncImageInternal(
        file = file,
        contentDescription = contentDescription,
        modifier = modifier,
        transformation = imageTransformation.toTransformation(),
        widthPx = width.toPxOrNull(),
        heightPx = height.toPxOrNull(),
        expiration = expiration,
        placeholder = placeholder,
        errorPlaceholder = errorPlaceholder,
    )
}

/**
 * Maps the Placeholder value to a composable slot rendered by the private Placeholder composable
 * while the bitmap is still null.
 */
@Deprecated(
    message = "Prefer using the variant with the 'imageSize: Dp' parameter.",
)
@Composable
fun AsyncImage(
    model: ImageModel,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    placeholder: Placeholder = Placeholder.None,
    size: Size = Size.Original,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
    signature: ImageSignature? = null,
) {
    // The trailing lambda makes this call resolve to the slot-based ImageModel overload, and
    // modifier is applied to both the placeholder and the loaded image.
    AsyncImage(model, contentDescription, modifier, context, size, cacheStrategy, signature) {
        Placeholder(placeholder, contentDescription, modifier)
    }
}

@Deprecated(
    message = "Prefer using the variant with the 'imageSize: Dp' parameter.",
)
@Composable
fun AsyncImage(
    model: ImageModel,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    size: Size = Size.Original,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
    signature: ImageSignature? = null,
    placeholder: @Composable () -> Unit,
) {
    // Placeholder.None is sent to the loader because the placeholder is drawn here instead,
    // whenever the bitmap is null.
    val bitmap = rememberComposableBitmap(model, context, Placeholder.None, cacheStrategy, signature, size)

    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), contentDescription, modifier)
    } else {
        placeholder()
    }
}

/**
 * Placeholder.None draws nothing, so no space is reserved beyond what the modifier gives.
 */
@Composable
private fun Placeholder(
    placeholder: Placeholder,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    when (placeholder) {
        is Placeholder.FromDrawable -> {
            // The drawable-to-bitmap conversion is remembered per drawable instance, so it is not
            // redone on every recomposition.
            val bitmapPainter =
                remember(placeholder.drawable) {
                    BitmapPainter(placeholder.drawable.toBitmap().asImageBitmap())
                }
            Image(bitmapPainter, contentDescription, modifier)
        }

        is Placeholder.FromResource -> {
            Image(painterResource(placeholder.resource), contentDescription, modifier)
        }

        is Placeholder.None -> {
            // Noop
        }
    }
}

/**
 * The request is rebuilt only when model, strategy or signature key changes. A new context,
 * placeholder or size alone reuses the old request, and size only affects loadImage.
 */
@Composable
private fun rememberComposableBitmap(
    model: ImageModel,
    context: Context,
    placeholder: Placeholder,
    strategy: CacheStrategy,
    signature: ImageSignature?,
    size: Size,
): Bitmap? {
    val request =
        remember(model, strategy, signature?.key) {
            ImageLoader().load(context, model, placeholder, cacheStrategy = strategy, signature = signature)
        }
    return loadImage(request, size).value
}

/**
 * The state starts at null and restarts its producer whenever request changes, cancelling the
 * previous load.
 */
@Composable
private fun loadImage(
    request: ImageLoaderRequest,
    size: Size,
): State<Bitmap?> =
    produceState(null, request) {
        // loadBitmapInto runs on the IO dispatcher and receives the producer scope so it can
        // publish the bitmap into the state.
        withContext(Dispatchers.IO) { loadBitmapInto(this@produceState, request, size) }
    }

/**
 * Image is always emitted. Only the painter swaps from placeholder to loaded drawable, and that
 * Image keeps the same modifier.
 */
@Composable
private fun AsyncImageInternal(
    url: String?,
    contentDescription: String?,
    imageSizePx: Int?,
    modifier: Modifier,
    transformation: Transformation,
    placeholder: Painter?,
    placeholderTint: Color,
    expiration: Duration,
) {
    val drawableResult = loadDrawable(url = url, imageSizePx = imageSizePx, transformation = transformation, expiration)
    val painter =
        if (drawableResult.value.status == ImageStatus.Ready) {
            rememberDrawablePainter(drawableResult.value.drawable)
        } else {
            placeholder ?: EmptyPainter
        }

    // The tint applies only while the image is not Ready, so a loaded image is never tinted. For
    // example, a red tint colours the placeholder while Loading and is dropped once Ready.
    // Color.Unspecified disables tinting.
    val colorFilter =
        if (drawableResult.value.status != ImageStatus.Ready && placeholderTint != Color.Unspecified) {
            // remember keyed on the tint avoids building a new ColorFilter on each recomposition
            // while the placeholder is shown.
            remember(placeholderTint) {
                ColorFilter.tint(placeholderTint)
            }
        } else {
            null
        }

    Image(painter, contentDescription, modifier = modifier, colorFilter = colorFilter)
}

/**
 * Slot variant: Failed shows errorPlaceholder, Ready shows the drawable, and any other status,
 * including the initial Loading from EmptyResult, shows placeholder.
 */
@Composable
private fun AsyncImageInternal(
    url: String?,
    contentDescription: String?,
    imageSizePx: Int?,
    expiration: Duration,
    modifier: Modifier = Modifier,
    transformation: Transformation = Transformation.None,
    placeholder: @Composable () -> Unit,
    errorPlaceholder: @Composable () -> Unit,
) {
    val drawableResult = loadDrawable(url = url, imageSizePx = imageSizePx, transformation = transformation, expiration)
    when (drawableResult.value.status) {
        ImageStatus.Ready -> {
            val painter = rememberDrawablePainter(drawableResult.value.drawable)
            Image(painter, contentDescription, modifier = modifier)
        }
        ImageStatus.Failed -> {
            errorPlaceholder()
        }
        else -> {
            placeholder()
        }
    }
}

/**
 * Same status branching as the URL slot variant, plus content scale and the choice of painter
 * through safe.
 */
@Composable
private fun AsyncImageInternal(
    file: File,
    contentDescription: String?,
    widthPx: Int?,
    heightPx: Int?,
    expiration: Duration,
    modifier: Modifier = Modifier,
    transformation: Transformation = Transformation.None,
    placeholder: @Composable () -> Unit,
    errorPlaceholder: @Composable () -> Unit,
    scale: ContentScale = ContentScale.Fit,
    safe: Boolean = false,
) {
    val drawableResult = loadDrawable(
        file = file,
        widthPx = widthPx,
        heightPx = heightPx,
        transformation = transformation,
        expiration = expiration,
    )
    when (drawableResult.value.status) {
        ImageStatus.Ready -> {
            val painter = if (safe) {
                rememberSafeDrawablePainter(drawableResult.value.drawable)
            } else {
                rememberDrawablePainter(drawableResult.value.drawable)
            }
            Image(painter, contentDescription, contentScale = scale, modifier = modifier)
        }
        ImageStatus.Failed -> {
            errorPlaceholder()
        }
        else -> {
            placeholder()
        }
    }
}

/**
 * Any change to the keys, including context or lifecycle, cancels the producer and starts a new
 * load. Meanwhile the state keeps its last value until new results arrive.
 */
@Composable
private fun loadDrawable(
    url: String?,
    imageSizePx: Int?,
    transformation: Transformation,
    expiration: Duration,
): State<DrawableResult> {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    return produceState(EmptyResult, context, lifecycle, url, imageSizePx, transformation, expiration) {
        // The flow is created once per producer run, outside repeatOnLifecycle, so the same flow
        // is collected again each time the lifecycle returns to STARTED.
        val flow = AsyncImageLoader.loadDrawable(
            context, url, imageSizePx, transformation, Placeholder.None, expiration
        )
        // Collection is cancelled when the lifecycle drops below STARTED and restarts on return,
        // so no drawables are delivered while the owner is stopped.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectDrawables(flow, this@produceState)
        }
    }
}

@Composable
private fun loadDrawable(
    file: File,
    widthPx: Int?,
    heightPx: Int?,
    transformation: Transformation,
    expiration: Duration,
): State<DrawableResult> {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    return produceState(EmptyResult, context, lifecycle, file, widthPx, heightPx, transformation, expiration) {
        // Width and height are passed separately, unlike the URL path, which uses one square size.
        val flow = AsyncImageLoader.loadDrawable(
            context,
            file,
            widthPx,
            heightPx,
            transformation,
            Placeholder.None,
            expiration
        )
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectDrawables(flow, this@produceState)
        }
    }
}

/**
 * Composable because RoundedCorners reads LocalDensity. The radius is converted to pixels and
 * truncated, so 3.dp at density 2.75 gives 8.25 and then 8.
 */
@Composable
private fun ImageTransformation.toTransformation(): Transformation =
    when (this) {
        is ImageTransformation.None -> Transformation.None
        is ImageTransformation.Circular -> Transformation.Circular
        is ImageTransformation.RoundedCorners ->
            Transformation.RoundedCorners(with(LocalDensity.current) { cornerRadius.toPx() }.toInt())
    }

/**
 * Dp.Unspecified stores NaN, so it maps to null. Other values are converted with the current
 * density and truncated, so 48.dp at density 3.0 gives 144.
 */
@Composable
private fun Dp.toPxOrNull(): Int? =
    if (!value.isNaN()) {
        with(LocalDensity.current) { this@toPxOrNull.toPx() }.toInt()
    } else {
        null
    }

/**
 * Shared initial state for both loadDrawable helpers: no drawable and Loading status, which
 * selects the placeholder branch.
 */
private val EmptyResult = DrawableResult(null, ImageStatus.Loading)
/**
 * Frame position in milliseconds, ten seconds into the video.
 */
private const val VIDEO_DISPLAY_FRAME_PREVIEW_MS = 10_000L
