// Stand-in for florent37 ViewTooltip (not served): only the members this project calls.
package com.github.florent37.viewtooltip

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

/** A bubble shown next to a view, holding a text or a custom view, in a PopupWindow. */
class ViewTooltip private constructor(private val anchor: View) {
    enum class ALIGN { START, CENTER, END }
    enum class Position { LEFT, RIGHT, TOP, BOTTOM }

    private val padding = IntArray(4)
    private var autoHideAfter = -1L
    private var clickToHide = false
    private var align = ALIGN.CENTER
    private var position = Position.BOTTOM
    private var text: CharSequence? = null
    private var textSizeUnit = 0
    private var textSize = 0f
    private var textColor = 0xFFFFFFFF.toInt()
    private var color = 0xFF000000.toInt()
    private var corner = 0
    private var distance = 0
    private var customView: View? = null

    fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply { intArrayOf(left, top, right, bottom).copyInto(padding) }
    fun autoHide(autoHide: Boolean, duration: Long) = apply { autoHideAfter = if (autoHide) duration else -1L }
    fun clickToHide(clickToHide: Boolean) = apply { this.clickToHide = clickToHide }
    fun align(align: ALIGN) = apply { this.align = align }
    fun position(position: Position) = apply { this.position = position }
    fun text(text: CharSequence?) = apply { this.text = text }
    fun textSize(unit: Int, size: Float) = apply { textSizeUnit = unit; textSize = size }
    fun textColor(color: Int) = apply { textColor = color }
    fun color(color: Int) = apply { this.color = color }
    fun corner(corner: Int) = apply { this.corner = corner }
    fun distanceWithView(distance: Int) = apply { this.distance = distance }
    fun customView(view: View) = apply { customView = view }

    fun show(): TooltipView {
        val content = customView ?: TextView(anchor.context).also {
            it.text = text
            it.setTextColor(textColor)
            if (textSize > 0f) it.setTextSize(textSizeUnit, textSize)
        }
        val tooltip = TooltipView(anchor, content)
        tooltip.setPadding(padding[0], padding[1], padding[2], padding[3])
        // In this stub the bubble is a plain rounded rectangle with no arrow pointing at the
        // anchor and no fade animation, both of which ViewTooltip draws.
        tooltip.background = GradientDrawable().apply { setColor(color); cornerRadius = corner.toFloat() }
        if (clickToHide) tooltip.setOnClickListener { tooltip.close() }
        tooltip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = tooltip.measuredWidth
        val height = tooltip.measuredHeight
        val x = when (position) {
            Position.LEFT -> -width - distance
            Position.RIGHT -> anchor.width + distance
            else -> when (align) {
                ALIGN.START -> 0
                ALIGN.CENTER -> (anchor.width - width) / 2
                ALIGN.END -> anchor.width - width
            }
        }
        val y = when (position) {
            Position.BOTTOM -> distance
            Position.TOP -> -anchor.height - height - distance
            else -> -(anchor.height + height) / 2
        }
        tooltip.popup.showAsDropDown(anchor, x, y)
        if (autoHideAfter >= 0) tooltip.postDelayed({ tooltip.close() }, autoHideAfter)
        return tooltip
    }

    class TooltipView internal constructor(anchor: View, content: View) : FrameLayout(anchor.context) {
        internal val popup = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        init {
            addView(content)
        }

        fun close() {
            if (popup.isShowing) popup.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun on(view: View) = ViewTooltip(view)
    }
}
