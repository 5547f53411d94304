/*
 * Builds a view background: a rounded fill with a stroke, taken from the constructor values, with
 * the theme's touch highlight shown as a ripple over it. The mutable properties are read only when
 * applyBackground runs, so a change takes effect only after it is called again.
 */
package com.brinolix.opsgenie.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View

class BackgroundHelper(
    private val view: View,
    var backgroundColor: Int,
    var cornerRadius: Float,
    var strokeWidth: Int,
    var strokeColor: Int,
) {

    fun applyBackground() {
        val attrs = view.context.theme
            .obtainStyledAttributes(intArrayOf(android.R.attr.colorControlHighlight))
        // Falls back to 0, a transparent color, when the theme has no colorControlHighlight; the
        // typed array is recycled only after this read.
        val color = attrs.getColor(0, 0)
        attrs.recycle()
        view.background = getPressedColorRippleDrawable(color)
    }

    /**
     * With no mask layer, the ripple is clipped to the gradient content, so it follows the rounded
     * corners.
     */
    private fun getPressedColorRippleDrawable(rippleColor: Int): Drawable =
        RippleDrawable(
            getPressedColorSelector(rippleColor),
            createGradientDrawable(backgroundColor),
            null,
        )

    // A single empty state set matches every state
    private fun getPressedColorSelector(pressedColor: Int): ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf()),
            intArrayOf(pressedColor),
        )

    private fun createGradientDrawable(color: Int): Drawable = GradientDrawable().apply {
        setStroke(strokeWidth, strokeColor)
        this.cornerRadius = this@BackgroundHelper.cornerRadius
        setColor(color)
    }
}
