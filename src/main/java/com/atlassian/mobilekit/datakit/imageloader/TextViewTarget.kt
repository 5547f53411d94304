/*
 * Builds a ViewTarget for a TextView that sets the loaded drawable as one compound drawable on a
 * chosen side, in place of ViewTarget's default of setting the view background. Width, height and
 * the failure and clear callbacks pass straight through to ViewTarget, and the size values stay
 * null when not given.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.drawable.Drawable
import android.widget.TextView

object TextViewTarget {

    /**
     * Creates a ViewTarget holding the TextView, with its lambda onReady set to inject the drawable at the
     * given position passed as parameter.
     */
    fun create(
        textView: TextView,
        position: Position,
        width: Int? = null,
        height: Int? = null,
        onFailed: ((Drawable) -> Unit)? = null,
        onCleared: ((Drawable) -> Unit)? = null
    ): ViewTarget<TextView> = ViewTarget(
        customView = textView,
        onReady = { drawable ->
            with(textView) {
                // Each branch passes null for the other three sides, so any compound drawable
                // already there is removed. Intrinsic bounds size the image from the drawable's
                // own dimensions.
                when (position) {
                    Position.LEFT -> setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    Position.TOP -> setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                    Position.RIGHT -> setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    Position.BOTTOM -> setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
                }
            }
        },
        onFailed = onFailed,
        onCleared = onCleared,
        width = width,
        height = height
    )

    enum class Position {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }
}
