package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Wraps T type View and its functions with behaviours when ready, fails or is cleared in the ImageLoader's target.
 * In addition, it allows to customize the image size loaded into the target.
 *
 * @param customView where the image will be loaded into.
 * @param onReady is called when the image is loaded in the view.
 * @param onFailed is called when the image fails to be loaded.
 * @param onCleared is called when the image is cleared from the view.
 * @param width is the width in pixels for the scaled image.
 * @param height is the height in pixels for the scaled image.
 */
open class ViewTarget<T : View>(
    val customView: T,
    val onReady: (drawable: Drawable) -> Unit = { drawable -> customView.background = drawable },
    val onFailed: ((drawable: Drawable) -> Unit)? = null,
    val onCleared: ((drawable: Drawable) -> Unit)? = null,
    val width: Int? = null,
    val height: Int? = null
)
