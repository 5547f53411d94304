/*
 * Turns sideways drags on a text view into scrolling of its text, kept within the width by which
 * the layout is wider than the visible area. Once a drag is taken over, its moves and its closing
 * up or cancel report the event as consumed.
 */
package com.atlassian.mobilekit.module.atlaskit.staging

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import kotlin.math.abs

/**
 * Scrolls a horizontally scrolling text view by horizontal drags. onTouchEvent returns true only
 * for the events of a drag it took over, so taps and vertical drags still reach the view.
 */
class HorizontalScrollManager(private val view: TextView) {
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    fun onTouchEvent(event: MotionEvent): Boolean {
        // Before the first layout there is nothing to measure, so every event is left to the view.
        val layout = view.layout ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                // With a slop of 16, a move of dx 20 and dy 5 starts a drag, but dx 20 and dy 30
                // does not.
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(event.y - downY)) {
                    dragging = true
                }
                if (dragging) {
                    val visibleWidth = view.width - view.totalPaddingLeft - view.totalPaddingRight
                    val maxScroll = (layout.width - visibleWidth).coerceAtLeast(0)
                    // Moving the finger 10 px left raises scrollX by 10, clamped to 0..maxScroll.
                    val newScroll = (view.scrollX + (lastX - event.x).toInt()).coerceIn(0, maxScroll)
                    view.scrollTo(newScroll, view.scrollY)
                }
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                return wasDragging
            }
        }
        return dragging
    }
}
