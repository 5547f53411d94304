/*
 * An arrow-key movement method that first offers each touch to a gesture detector with long press
 * enabled, and falls back to the base touch handling only when the detector does not consume the
 * event.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

internal class TextSelectFixedMovementMethod(context: Context, configuration: ViewConfiguration) : ArrowKeyMovementMethod() {

    private val listener = FixedMovementMethod.GestureListener(configuration)
    /**
     * Detector callbacks run on the main thread's looper.
     */
    private val detector = GestureDetector(context, listener, Handler(Looper.getMainLooper()))

    init {
        detector.setIsLongpressEnabled(true)
    }

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent) : Boolean {
        // The listener is created without a TextView, so it is given the current one before each
        // event.
        listener.textView = textView
        return detector.onTouchEvent(event) || super.onTouchEvent(textView, spannable, event)
    }

    /**
     * Empty body, so the base class's initialize step is skipped when this method is attached.
     */
    override fun initialize(widget: TextView, text: Spannable) {
        //NOOP
    }

}
