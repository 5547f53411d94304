/*
 * A ConstraintLayout that draws itself and its children through a CanvasRounder built from XML
 * corner radii, fill color, border width and border color. The attributes are read once at
 * construction. The CanvasRounder then gets size changes from onSizeChanged and color or radius
 * updates from the public setters. Both draw and dispatchDraw hand the superclass drawing to it as
 * a lambda. Without XML attributes no CanvasRounder exists, and the view draws like a plain
 * ConstraintLayout.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinolix.opsgenie.R

class OGRoundedCornerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var canvasRounder: CanvasRounder? = null
    private var fillColor = Color.WHITE
    private val corners = floatArrayOf(0f, 0f, 0f, 0f)
    private var borderWidth = 0f
    private var borderColor = Color.BLACK

    init {
        init(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Only a view created with attributes gets a CanvasRounder, but the software layer type is set
     * in every case.
     */
    private fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs, R.styleable.OGRoundedCornerLayout, defStyleAttr, defStyleRes
            )
            val radius = ta.getDimension(4, 0f)
            corners[0] = radius
            corners[1] = radius
            corners[2] = radius
            corners[3] = radius
            // Per-corner radii default to -1, so only corners given in XML override the shared
            // radius. With a shared radius of 16 and a top-left of 0, top-left ends at 0 because 0
            // is above -1.
            val topLeftRadius = ta
                .getDimension(6, -1f)
            if (topLeftRadius > -1f) {
                corners[0] = topLeftRadius
            }
            val topRightRadius = ta
                .getDimension(7, -1f)
            if (topRightRadius > -1f) {
                corners[1] = topRightRadius
            }
            val bottomLeftRadius = ta
                .getDimension(3, -1f)
            if (bottomLeftRadius > -1f) {
                corners[2] = bottomLeftRadius
            }
            val bottomRightRadius = ta
                .getDimension(2, -1f)
            if (bottomRightRadius > -1f) {
                corners[3] = bottomRightRadius
            }
            fillColor = ta
                .getColor(5, Color.WHITE)
            borderWidth = ta.getDimension(1, 0f)
            borderColor = ta
                .getColor(0, Color.BLACK)
            ta.recycle()
            canvasRounder = CanvasRounder(
                corners, fillColor, borderColor, borderWidth
            )
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setFillColor(@ColorRes color: Int) {
        // The color resource is resolved here. With no CanvasRounder, the call only invalidates.
        canvasRounder?.updateFillColor(context.resources.getColor(color))
        invalidate()
    }

    fun setFillColorAsColor(@ColorInt color: Int) {
        canvasRounder?.updateFillColor(color)
        invalidate()
    }

    fun updateCornerRadius(cornerRadius: Float) {
        val floatArr = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        // Replaces the radii array held by the CanvasRounder, while this class's corners field
        // keeps the values read from XML.
        canvasRounder?.corners = floatArr
        invalidate()
    }

    fun updateCornerRadius(
        topLeftCornerRadius: Float,
        topRightCornerRadius: Float,
        bottomRightCornerRadius: Float,
        bottomLeftCornerRadius: Float
    ) {
        val floatArr = floatArrayOf(
            topLeftCornerRadius,
            topRightCornerRadius,
            bottomRightCornerRadius,
            bottomLeftCornerRadius
        )
        canvasRounder?.corners = floatArr
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The CanvasRounder receives each new width and height as soon as the layout size changes.
        canvasRounder?.updateSize(w, h)
    }

    override fun draw(canvas: Canvas) {
        // The superclass draw runs inside the lambda, so the CanvasRounder decides when the
        // default drawing reaches the canvas. With no CanvasRounder, the call falls through to the
        // plain draw.
        canvasRounder?.roundFillAndDrawStroke(canvas) {
            super@OGRoundedCornerLayout.draw(canvas)
        } ?: super.draw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvasRounder?.roundFillAndDrawStroke(canvas) {
            super@OGRoundedCornerLayout.dispatchDraw(canvas)
        } ?: super.dispatchDraw(canvas)
    }
}
