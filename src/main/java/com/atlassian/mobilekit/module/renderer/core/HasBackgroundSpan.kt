package com.atlassian.mobilekit.module.renderer.core

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A span with its own background, drawn by an enclosing [PlateSpan] after the plate so it sits on
 * top of it.
 */
interface HasBackgroundSpan {
    fun drawBackground(canvas: Canvas, paint: Paint, text: CharSequence)
}
