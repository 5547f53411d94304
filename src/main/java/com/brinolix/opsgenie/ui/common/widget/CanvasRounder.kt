/*
 * Clips a canvas to a rectangle with a separate radius per corner, fills that shape, optionally
 * strokes its outline, and then lets the caller draw inside the clip. Each change to the size or
 * the corners rebuilds one shared path. updateSize must run before the corners setter, because
 * resetPath reads the lateinit rectF. The radii are clamped to half the shorter side and written
 * back into the same array the caller passed in.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class CanvasRounder(
    corners: FloatArray,
    fillColor: Int = 0,
    cornerStrokeColor: Int = 0,
    cornerStrokeWidth: Float = 0F
) {

    private val path: Path = Path()

    /**
     * Corner radius in physical pixels. Order: clockwise from top-left.
     */
    var corners: FloatArray = corners
        set(value) {
            field = value
            resetPath()
        }
    private var fillPaint: Paint? = null
    private lateinit var rectF: RectF
    private var strokePaint: Paint? = null

    init {
        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = fillColor
        }
        // A stroke paint is made only when the width is positive; otherwise no outline is drawn.
        strokePaint = if (cornerStrokeWidth <= 0F) null else Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = cornerStrokeColor
            strokeWidth = cornerStrokeWidth
        }
    }

    fun roundFillAndDrawStroke(canvas: Canvas, drawFunction: (Canvas) -> Unit) {
        // Saving here and restoring to this count afterwards keeps the clip from affecting later
        // drawing on the canvas.
        val checkpoint = canvas.save()
        canvas.clipPath(path)
        fillPaint?.apply {
            canvas.drawPath(path, this)
        }
        strokePaint?.apply {
            canvas.drawPath(path, this)
        }
        // This runs after the fill and stroke, so the caller's content is drawn on top and is cut
        // to the rounded shape.
        drawFunction(canvas)
        canvas.restoreToCount(checkpoint)
    }

    fun updateSize(currentWidth: Int, currentHeight: Int) {
        rectF = RectF(0F, 0F, currentWidth.toFloat(), currentHeight.toFloat())
        resetPath()
    }

    fun updateFillColor(newColor: Int) {
        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = newColor
        }
    }

    private fun resetPath() {
        path.reset()
        roundedRect(path, rectF)
        path.close()
    }

    private fun roundedRect(path: Path, r: RectF) {
        val width = r.right - r.left
        val height = r.bottom - r.top
        // Example: a 200x80 rect gives 40, so a radius of 50 is cut to 40.
        val maxSemicircle = if (width > height) height / 2F else width / 2F

        // Index 0 is top-left, 1 top-right, 2 bottom-right and 3 bottom-left. The path is traced
        // counter-clockwise from the right edge.
        corners[0] = if (corners[0] > maxSemicircle) {
            maxSemicircle
        } else {
            corners[0]
        }

        corners[1] = if (corners[1] > maxSemicircle) {
            maxSemicircle
        } else {
            corners[1]
        }

        corners[2] = if (corners[2] > maxSemicircle) {
            maxSemicircle
        } else {
            corners[2]
        }

        corners[3] = if (corners[3] > maxSemicircle) {
            maxSemicircle
        } else {
            corners[3]
        }

        // Draw a rounded rectangle. The arcs are drawn with relative offsets.

        // Start on the right edge, just below the top right corner
        path.moveTo(r.right, r.top + corners[1])

        // Top right corner
        path.rQuadTo(0F, -corners[1], -corners[1], -corners[1])
        // Each straight edge is the side minus its two corner radii, for example 200 - 40 - 40 =
        // 120. The clamp keeps every edge length non-negative.
        path.rLineTo(-(width - corners[0] - corners[1]), 0F)
        // Top left corner
        path.rQuadTo(-corners[0], 0F, -corners[0], corners[0])
        path.rLineTo(0F, height - corners[0] - corners[3])
        // Bottom left corner
        path.rQuadTo(0F, corners[3], corners[3], corners[3])
        path.rLineTo(width - corners[3] - corners[2], 0F)
        // Bottom right corner
        path.rQuadTo(corners[2], 0F, corners[2], -corners[2])
        // This returns along the right edge to the start point, just below the top-right corner.
        path.rLineTo(0F, -(height - corners[2] - corners[1]))
    }
}
