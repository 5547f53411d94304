package com.atlassian.mobilekit.module.renderer.core

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A paragraph-wide background; nested ones are drawn from the outermost inwards, each with more
 * padding, by [PlateSpan.drawBackgroundIfTopMost].
 */
interface ParagraphBackground {
    fun drawBackground(canvas: Canvas, p: Paint, text: CharSequence, padding: Int)
}
