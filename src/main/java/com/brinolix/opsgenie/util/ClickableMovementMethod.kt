/*
 * For each down or up touch, the touch point is mapped to a character offset and a clickable span
 * is looked up there: down selects the span's text and up calls its onClick. One instance is
 * created lazily and shared through getInstance.
 */
package com.brinolix.opsgenie.util

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Makes the clickable spans of a text view react to taps, without the text selection and
 * scrolling that LinkMovementMethod brings. A tap outside the spans is left to the view.
 */
class ClickableMovementMethod : BaseMovementMethod() {

    override fun canSelectArbitrarily(): Boolean = false

    override fun initialize(widget: TextView, text: Spannable) {
        // Clears any selection left on the text when the method is attached, so no highlight shows
        // before a touch.
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false
        }
        // Touch coordinates are relative to the view. Removing padding and adding scroll gives
        // layout coordinates, e.g. x 50 with left padding 10 and scrollX 0 gives 40.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        // The layout is null before the view is laid out, and the touch is then reported as
        // unhandled.
        val layout = widget.layout ?: return false
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
        if (span == null) {
            Selection.removeSelection(buffer)
            return false
        }
        if (action == MotionEvent.ACTION_UP) {
            span.onClick(widget)
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span))
        }
        return true
    }

    companion object {
        private val sharedInstance by lazy { ClickableMovementMethod() }

        fun getInstance(): ClickableMovementMethod = sharedInstance
    }
}
