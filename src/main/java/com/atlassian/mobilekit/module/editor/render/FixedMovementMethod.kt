/*
 * Sends taps on a TextView to the URLSpan or ClickableSpan actually under the finger. A
 * GestureDetector feeds GestureListener, which finds the span on touch down and marks it pressed,
 * then looks the span up again on single tap up and clicks it. Scrolling onto a different span, or
 * no span, clears the pressed state. The lookup maps the touch into layout coordinates, rejects
 * points outside the touched line's box widened by the edge slop, then tries span bounds before
 * falling back to character offsets. Events the detector does not consume go to
 * BaseMovementMethod.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.method.BaseMovementMethod
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.atlassian.mobilekit.module.atlaskit.staging.span.BoundedSpan
import com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableSpan
import com.atlassian.mobilekit.module.renderer.core.NestedSpansComparator
import java.util.Arrays

/**
 * Movement method that only delegates to {@link URLSpan} or [ClickableSpan] if the touch point
 * is over the span.
 */
internal class FixedMovementMethod(context: Context, configuration: ViewConfiguration) :
    BaseMovementMethod() {
    private val listener = GestureListener(configuration)

    /**
     * Long press is enabled, so a finger held past the timeout becomes a long press.
     * GestureDetector then skips onSingleTapUp on release, so a held touch does not click.
     */
    private val detector =
        GestureDetector(context, listener, Handler(Looper.getMainLooper())).apply {
            setIsLongpressEnabled(true)
        }

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        // Must be set before the detector runs, because textView is lateinit and every listener
        // callback reads it.
        listener.textView = textView
        return detector.onTouchEvent(event) || super.onTouchEvent(textView, spannable, event)
    }

    class GestureListener(private val configuration: ViewConfiguration) :
        GestureDetector.SimpleOnGestureListener() {
        lateinit var textView: TextView
        /**
         * Span found at the last down event, kept so that onScroll can tell whether the finger
         * left it; null when nothing is pressed.
         */
        private var clickableSpan: ClickableSpan? = null

        /**
         * The span is looked up again at the release point, so the click goes to whatever span is
         * under the finger on release.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return getClickableSpanForEvent(textView, configuration, e)?.let {
                it.onClick(textView)
                clearTouch()
                true
            } ?: run {
                clickableSpan = null
                false
            }
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            e2?.let { touchEvent ->
                val spanAfterScroll = getClickableSpanForEvent(textView, configuration, touchEvent)
                // Any difference from the span stored at onDown, including a move onto plain text,
                // releases the pressed state. Returning false leaves the scroll to other handlers.
                if (spanAfterScroll != clickableSpan) {
                    clearTouch()
                }
            }
            return false
        }

        /**
         * This result becomes the detector's result for the down event. A hit therefore consumes
         * it, and the base movement method does not see it.
         */
        override fun onDown(e: MotionEvent) = getClickableSpanForEvent(textView, configuration, e)?.let {
            clickableSpan = it
            it.setPressed(true)
            true
        } ?: run {
            clickableSpan = null
            super.onDown(e)
        }

        private fun clearTouch() {
            clickableSpan?.let {
                it.setPressed(false)
                clickableSpan = null
            }
        }
    }

    override fun initialize(widget: TextView, text: Spannable) {}

    /**
     * Adapts URLSpan, and the span found by class, to the single ClickableSpan type. Only onClick
     * is forwarded.
     */
    private class UrlSpanWrapper(private val urlSpan: URLSpan) : ClickableSpan {
        override fun onClick(target: View) = urlSpan.onClick(target)
    }

    private class ClickableWrapper(private val clickableSpan: ClickableSpan) : ClickableSpan {
        override fun onClick(target: View) = clickableSpan.onClick(target)
    }

    companion object {
        private fun getClickableSpanForEvent(
            target: TextView,
            targetConfig: ViewConfiguration,
            event: MotionEvent
        ): ClickableSpan? {
            // URLSpan is checked first and wins over a ClickableSpan at the same point.
            val urlSpan = getSpanForEvent(target, targetConfig, event, URLSpan::class.java)
            return if (urlSpan != null) {
                UrlSpanWrapper(urlSpan)
            } else {
                getSpanForEvent(target, targetConfig, event, ClickableSpan::class.java)?.let {
                    ClickableWrapper(it)
                }
            }
        }

        private fun <T : Any> getSpanForEvent(
            target: TextView, targetConfig: ViewConfiguration, event: MotionEvent, spanClass: Class<T>
        ): T? {
            val layout = target.layout
            val slop = targetConfig.scaledEdgeSlop.toFloat()
            // Converts view coordinates to layout coordinates. For example, x 100 with
            // totalPaddingLeft 20 and scrollX 0 gives 80.
            val touchX = event.x - target.totalPaddingLeft + target.scrollX
            val touchY = event.y - target.totalPaddingTop + target.scrollY
            val line = layout.getLineForVertical(touchY.toInt())
            // The line's box is widened by the slop on all four sides: with slop 12 and a line
            // from x 0 to 300, touches from -12 to 312 pass. Because the line is found from
            // touchY, a point far below the text fails the bottom test.
            val left = layout.getLineLeft(line) - slop
            val right = layout.getLineRight(line) + slop
            val top = layout.getLineTop(line) - slop
            val bottom = layout.getLineBottom(line) + slop

            return when {
                touchX < left || touchX > right || touchY < top || touchY > bottom -> null
                target.text is Spannable -> {
                    // The bounds-based search runs first; the offset search is used only when it
                    // returns null.
                    findSpanByBounds(target, spanClass, layout, touchX, touchY, line)
                        ?: findSpanByCharOffset(
                            target,
                            spanClass,
                            layout,
                            layout.getOffsetForHorizontal(line, touchX)
                        )
                }
                else -> null
            }
        }

        /**
         * Takes the range from just left to just right of the touched offset; offset 10 in plain
         * text gives 9 to 11. It sorts the overlapping spans with NestedSpansComparator and
         * returns the last one, or null if there are none.
         */
        private fun <T : Any> findSpanByCharOffset(
            target: TextView,
            spanClass: Class<T>,
            layout: Layout,
            charOffset: Int
        ) = layout.getOffsetToLeftOf(charOffset).let { offsetLeft ->
            layout.getOffsetToRightOf(charOffset).let { offsetRight ->
                (target.text as Spannable).getSpans(
                    offsetLeft,
                    offsetRight,
                    spanClass
                )
            }
        }.let {
            Arrays.sort(it, NestedSpansComparator(target.text as Spanned))
            it.lastOrNull()
        }

        /**
         * Finds the inner-most span by using finer-grained information about its bounds if it's a [BoundedSpan]
         * Otherwise find the span using its touch area on the default [TextView] implementation
         */
        private fun <T : Any> findSpanByBounds(
            target: TextView,
            spanClass: Class<T>,
            layout: Layout,
            touchX: Float,
            touchY: Float,
            selectedLine: Int
        ): T? {
            val spannable = target.text as Spannable

            // Candidates are the spans overlapping the touched line's character range; none gives
            // null.
            val lineStart = layout.getLineStart(selectedLine)
            val lineEnd = layout.getLineEnd(selectedLine)
            val sortedSpans =
                spannable.getSpans(lineStart, lineEnd, spanClass)
                    .takeIf { it.isNotEmpty() }?.let { spans ->
                        Arrays.sort(spans, NestedSpansComparator(spannable))
                        spans
                    }
            // findLast
            sortedSpans?.indices?.reversed()?.forEach { index ->
                val span = sortedSpans[index]
                if (isClickToSpan(layout, touchX, touchY, selectedLine, spannable, span)) {
                    return span
                }
            }
            return null
        }

        /**
         * Computes whether an interaction with a [Spanned] might have triggered the span
         */
        private fun <T : Any> isClickToSpan(
            layout: Layout,
            touchX: Float,
            touchY: Float,
            selectedLine: Int,
            text: Spannable,
            span: T
        ): Boolean {
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)

            val spanStartLineIndex = layout.getLineForOffset(spanStart)
            val spanEndLineIndex = layout.getLineForOffset(spanEnd)

            // On the touched line, the span starts at its start's x if it starts on that line,
            // else at the line's left edge. It ends at its end's x if it ends there, else at the
            // right edge. A span starting at x 40 and ending on a later line covers 40 to the
            // right edge.
            val spanLeft =
                if (spanStartLineIndex == selectedLine)
                    layout.getPrimaryHorizontal(spanStart)
                else layout.getLineLeft(selectedLine)
            val spanRight =
                if (spanEndLineIndex == selectedLine)
                    layout.getPrimaryHorizontal(spanEnd)
                else layout.getLineRight(selectedLine)

            // A BoundedSpan is judged only by its latest bounds, and one with no bounds is never
            // hit. Other spans are tested on x alone, since the line check in getSpanForEvent has
            // already bounded y.
            return if (span is BoundedSpan) {
                span.latestBounds?.contains(touchX, touchY) ?: false
            } else {
                touchX in spanLeft..spanRight
            }
        }
    }
}
