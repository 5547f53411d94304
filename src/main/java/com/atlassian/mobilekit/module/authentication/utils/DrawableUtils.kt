package com.atlassian.mobilekit.module.authentication.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import kotlin.jvm.JvmStatic

/**
 * Tints drawables in place through a colour filter.
 */
object DrawableUtils {
    /**
     * Retrieve a [Drawable] with a defined [color]
     * @param context used to retrieve the drawable
     * @param resId is the resource id of the drawable that you wish to tint
     * @param color the color that you wish to tint the drawable with
     * @return the tinted [Drawable]
     */
    @JvmStatic
    fun getColoredDrawable(context: Context, @DrawableRes resId: Int, @ColorInt color: Int) =
        ContextCompat.getDrawable(context, resId)?.mutate()?.let { coloredDrawable ->
            applyColor(coloredDrawable, color)
            coloredDrawable
        }

    private fun applyColor(drawable: Drawable, @ColorInt color: Int) {
        // SRC_ATOP paints the colour only over the drawable's opaque pixels, so its shape and
        // transparency are kept.
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
