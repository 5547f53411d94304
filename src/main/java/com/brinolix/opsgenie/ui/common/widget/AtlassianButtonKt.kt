/*
 * Builds a CircularProgressAnimatedDrawable for any ProgressButton, sized inside the button's
 * background padding, with the button set as its callback.
 */
@file:JvmName("AtlassianButtonKt")

package com.brinolix.opsgenie.ui.common.widget

import android.graphics.Rect

fun ProgressButton.createProgressDrawable(): CircularProgressAnimatedDrawable {
    val drawable = CircularProgressAnimatedDrawable(
        this,
        spinningBarWidth,
        spinningBarColor
    )
    // Trims each side by half the surplus width; for example, a 300 by 100 button gives an inset
    // of 100.
    val inset: Int = (buttonWidth - buttonHeight) / 2
    val backgroundInsets = Rect()
    buttonBackground?.getPadding(backgroundInsets)

    val leftBound = inset + backgroundInsets.bottom
    val topBound = backgroundInsets.top
    val rightBound = buttonWidth - inset - backgroundInsets.bottom
    val bottomBound = buttonHeight - backgroundInsets.bottom
    drawable.setBounds(leftBound, topBound, rightBound, bottomBound)
    drawable.callback = this
    return drawable
}
