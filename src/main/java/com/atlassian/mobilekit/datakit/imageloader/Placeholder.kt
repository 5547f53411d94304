/*
 * Three placeholder choices: none, an existing Drawable instance, or an integer resource
 * identifier.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.drawable.Drawable

sealed class Placeholder {
    object None : Placeholder()
    data class FromDrawable(val drawable: Drawable) : Placeholder()
    data class FromResource(val resource: Int) : Placeholder()
}
