/*
 * Nested scroll view with over-scroll turned off in every constructor, which calls
 * onEnoughScrollForHideKeyboard once a drag goes far enough. dispatchTouchEvent gives each event
 * to touchListener before normal handling. ACTION_DOWN records firstTouchPoint, and ACTION_MOVE
 * measures the straight-line distance from it. Because firstTouchPoint is cleared after the
 * callback fires, the callback runs at most once per touch-down.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.pow
import kotlin.math.sqrt

class OGNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context) {
        overScrollMode = OVER_SCROLL_NEVER
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        overScrollMode = OVER_SCROLL_NEVER
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        overScrollMode = OVER_SCROLL_NEVER
    }

    var onEnoughScrollForHideKeyboard: (() -> Unit)? = null
    /**
     * Null before the first touch-down and after the callback has fired for the current gesture.
     */
    internal var firstTouchPoint: PointF? = null

    // Calls onEnoughScrollForHideKeyboard once a move gets more than 40px away from the touch-down point.
    private val touchListener: ((MotionEvent) -> Unit) = { event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                firstTouchPoint = PointF(event.x, event.y)
            }

            MotionEvent.ACTION_MOVE -> {
                firstTouchPoint?.let {
                    val distance = sqrt(
                        (event.x - it.x).toDouble().pow(2) +
                            (event.y - it.y).toDouble().pow(2)
                    )
                    // The threshold is in raw pixels: a move from (0,0) to (30,30) is about 42.4px
                    // and fires, while (25,25) is about 35.4px and does not.
                    if (distance > 40) {
                        onEnoughScrollForHideKeyboard?.invoke()
                        firstTouchPoint = null
                    }
                }
            }
        }
    }
    /**
     * Tracking runs before super, whatever super returns.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            touchListener.invoke(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
