/*
 * Supplies a lozenge span's colours, resolved against a Context, plus its shape, typeface and
 * truncation settings; only the four colours lack defaults.
 */
package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.content.Context
import android.graphics.Typeface

interface LozengeConfig {
    fun getBackgroundColor(context: Context): Int
    fun getBackgroundPressedColor(context: Context): Int
    fun getTextColor(context: Context): Int
    fun getBorderColor(context: Context): Int

    /**
     * Corner radius as a fraction of the padded text height.
     */
    fun radiusRatio(): Float = 0.5f
    fun effectiveRadiusFactor(): Float = 0.7f
    fun typeface(): Typeface = Typeface.DEFAULT
    fun truncationBehaviour(): TruncationBehaviour = TruncationBehaviour.MIDDLE

    enum class TruncationBehaviour {
        NONE, START, MIDDLE, END
    }
}
