/*
 * Shows rich text in a TextView whose touches go first to a horizontal scroll manager and then to
 * a movement method that fires only the clickable span under the finger. setText copies span
 * changes from an editable source onto the view's own text through MirrorSpanWatcher. It also
 * links CallbackSpan and MaximumWidthSpan back to the view and turns horizontal scrolling on when
 * a HorizontallyScrollingSpan is present. bindToSpannableStringBuilder instead watches a builder
 * and pushes its content back in after a delay that collects bursts of changes. The view also
 * serves as Drawable.Callback for drawables that name it as their callback.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.fabric.syntaxhighlighting.LayoutUpdateLock
import com.atlassian.mobilekit.module.atlaskit.staging.HorizontalScrollManager
import com.atlassian.mobilekit.module.atlaskit.staging.span.HorizontallyScrollingSpan
import com.atlassian.mobilekit.module.atlaskit.staging.span.MaximumWidthSpan
import com.atlassian.mobilekit.module.renderer.core.CallbackSpan

internal class FixedMarkupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), Drawable.Callback {
    /**
     * Cached content width passed to MaximumWidthSpan; 0 means it has not been computed yet (see
     * getMaxViewWidth).
     */
    private var maxViewWidth = 0

    companion object {
        /**
         * Delay used by updateText: the long-press timeout plus 200 ms, but never under 300 ms. A
         * 500 ms timeout gives 700 ms, and a 50 ms timeout gives 300 ms.
         */
        private val BATCH_UPDATE_DELAY_MS =
            Math.max(ViewConfiguration.getLongPressTimeout() + 200, 300).toLong()
    }

    /**
     * Movement method used whenever the text is not selectable; init installs it as the starting
     * one.
     */
    private val fixedMovementMethod = FixedMovementMethod(
        context,
        ViewConfiguration.get(context)
    )

    init {
        fixedMovementMethod.apply {
            movementMethod = this
        }
    }

    /**
     * Plain text that is not Spannable yields an empty array, so callers can loop without
     * checking.
     */
    private fun getMaximumWidthSpans(): Array<MaximumWidthSpan> {
        val currentText = text
        return if (currentText is Spannable) {
            currentText.getSpans(0, currentText.length, MaximumWidthSpan::class.java)
        } else {
            emptyArray()
        }
    }

    override fun setTextIsSelectable(selectable: Boolean) {
        // The work is posted, so it runs from the message queue after construction has finished.
        // This way textSelectFixedMovementMethod, declared below, is initialized by then even if
        // the superclass constructor calls this method.
        post(Runnable {
            super.setTextIsSelectable(selectable)

            // super.setTextIsSelectable installs its own movement method, so this assignment must
            // come after it to replace that one with one of the two span-aware methods.
            movementMethod = if (selectable) {
                textSelectFixedMovementMethod
            } else {
                fixedMovementMethod
            }
        })
    }

    private val textSelectFixedMovementMethod =
        TextSelectFixedMovementMethod(context, ViewConfiguration.get(context))

    /**
     * A drawable that uses this view as its callback redraws the whole view, and its scheduled
     * runnables are posted to and removed from the view's message queue.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        postDelayed(what, time)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    /**
     * Set only between onAttachedToWindow and onDetachedFromWindow.
     */
    private var scrollManager: HorizontalScrollManager? = null

    /**
     * The scroll manager sees every event first. TextView's own handling, and with it the movement
     * method, runs only when the manager does not consume the event.
     */
    override fun onTouchEvent(event: MotionEvent) =
        scrollManager!!.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onAttachedToWindow() {
        scrollManager = HorizontalScrollManager(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        scrollManager = null
        super.onDetachedFromWindow()
    }

    override fun setText(text: CharSequence, type: BufferType) {
        val currentText = this.text

        // Before the swap, mirror watchers are removed from the text the view holds now, and its
        // CallbackSpans are unlinked from this view.
        if (currentText is Spannable) {
            currentText.getSpans(0, currentText.length, MirrorSpanWatcher::class.java)
                .forEach { currentText.removeSpan(it) }
            currentText.getSpans(0, currentText.length, CallbackSpan::class.java)
                .forEach { it.callback = null }
        }

        super.setText(text, type)

        // The lambda is stored rather than run, so the width is read when a span asks for it.
        getMaximumWidthSpans().forEach{ it?.setMaximumWidth { getMaxViewWidth() } }

        // The hooks below are set up only for Editable input, and only when the text the view
        // ended up holding is Spannable; other input is shown without them.
        if (text is Editable) {
            val newText = this.text
            if (newText is Spannable) {
                // The watcher lives on the caller's text and replays later span additions and
                // removals onto newText, the view's own text.
                text.setSpan(
                    MirrorSpanWatcher(text, newText),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val spans = newText.getSpans(0, newText.length, HorizontallyScrollingSpan::class.java)
                // Horizontal scrolling is on exactly when newText holds at least one
                // HorizontallyScrollingSpan, and is reset to off otherwise.
                setHorizontallyScrolling(spans.isNotEmpty())

                // Points every CallbackSpan in the view's text at this view; the cleanup at the
                // start of the next setText undoes this.
                newText.getSpans(0, newText.length, CallbackSpan::class.java)
                    .forEach { it.callback = this@FixedMarkupView }
            }
        }
    }

    /**
     * Watches the source text and replays its span events onto the view's text. Events from any
     * other Spannable are ignored.
     */
    inner class MirrorSpanWatcher(
        private val originalText: Spannable,
        private val currentText: Spannable
    ) : SpanWatcher {

        /**
         * SpanWatchers taken off currentText while a LayoutUpdateLock sits on the source, held
         * here until that lock is removed.
         */
        private val currentWatchers = mutableSetOf<SpanWatcher>()

        override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
            if (text === originalText) {
                when (what) {
                    is LayoutUpdateLock -> {
                        // While a LayoutUpdateLock is present, every SpanWatcher on the view's
                        // text is removed and stashed, so span copies made meanwhile do not notify
                        // them. The lock span itself is not copied.
                        currentText.getSpans(0, currentText.length, SpanWatcher::class.java)
                            ?.forEach {
                                currentText.removeSpan(it)
                                currentWatchers.add(it)
                            }
                    }
                    !is MirrorSpanWatcher -> {
                        // Copies are always exclusive-exclusive, whatever flags the source span
                        // had.
                        currentText.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        invalidateIfAttached()
                    }
                    else -> {
                        // ignore this view's own mirror watchers
                    }
                }
            }
        }

        private fun invalidateIfAttached() {
            if (this@FixedMarkupView.isAttachedToWindow) {
                this@FixedMarkupView.invalidate()
            }
        }

        override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
            if (text === originalText) {
                if (what is LayoutUpdateLock) {
                    // Removing the lock puts each stashed watcher back over the whole current text
                    // with inclusive flags. The stash is then emptied so that a later lock starts
                    // fresh.
                    currentWatchers.forEach {
                        currentText.setSpan(
                            it,
                            0,
                            currentText.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    currentWatchers.clear()
                }
                // Every removal from the source, including the lock's, is repeated on the view's
                // text. Removing a span that was never copied has no effect.
                currentText.removeSpan(what)
                invalidateIfAttached()
            }
        }

        override fun onSpanChanged(
            text: Spannable,
            what: Any,
            ostart: Int,
            oend: Int,
            nstart: Int,
            nend: Int
        ) {
            // Span moves only trigger a redraw; the copy on the view's text keeps the range it was
            // given when it was added.
            if (text === originalText) {
                invalidateIfAttached()
            }
        }
    }

    /**
     * Latest text waiting for updateTextRunnable; null when nothing is pending.
     */
    private var textToSet: Spannable? = null
    private val updateTextRunnable = Runnable {
        textToSet?.let {
            // Pending text is applied only while the view is attached and has no selection.
            // Otherwise it stays in textToSet until a later updateText posts the runnable again.
            if (isAttachedToWindow && !hasSelection()) {
                super.setText(textToSet, BufferType.NORMAL)
                textToSet = null
            }
        }
    }

    /**
     * Each call cancels a pending run and restarts the delay. With a 700 ms delay, three changes
     * 100 ms apart give one setText about 700 ms after the last change.
     */
    private fun updateText(text: Spannable) {
        if (textToSet != null) {
            removeCallbacks(updateTextRunnable)
        }
        textToSet = text
        postDelayed(updateTextRunnable, BATCH_UPDATE_DELAY_MS)
    }

    fun bindToSpannableStringBuilder(text: SpannableStringBuilder) {
        // Calls super directly, so none of the mirroring or span hooks in this class's setText are
        // applied.
        super.setText(text, BufferType.NORMAL)

        // Span additions, removals and moves on the builder all call updateText, so the view
        // follows the builder.
        text.setSpan(object : SpanWatcher {
            override fun onSpanChanged(
                spannable: Spannable?,
                what: Any?,
                ostart: Int,
                oend: Int,
                nstart: Int,
                nend: Int
            ) {
                updateText(text)
            }

            override fun onSpanAdded(spannable: Spannable?, what: Any?, start: Int, end: Int) {
                updateText(text)
            }

            override fun onSpanRemoved(spannable: Spannable?, what: Any?, start: Int, end: Int) {
                updateText(text)
            }
        }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The builder notifies TextWatchers attached as spans when its text is edited. The after
        // callback passes the edited text on.
        text.setSpan(
            DefaultTextWatcher(after = { editable ->
                updateText(editable as Spannable)
            }), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Computed on the first call and then cached. For example, width 1080 with 32 px start and end
     * padding gives 1016, and later resizes do not change it.
     */
    private fun getMaxViewWidth(): Int {
        if (maxViewWidth == 0) {
            maxViewWidth = width - paddingStart - paddingEnd
        }
        return maxViewWidth
    }
}
