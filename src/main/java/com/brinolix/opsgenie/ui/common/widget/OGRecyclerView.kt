/*
 * A RecyclerView that turns off overscroll, fires a callback once per gesture after the finger has
 * moved far enough, and keeps the list at its first row when items are inserted at the top. Touch
 * events pass through a listener before normal dispatch. An insert observer follows the current
 * adapter across adapter changes and across attach and detach.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.pow
import kotlin.math.sqrt

open class OGRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Called at most once between one ACTION_DOWN and the next, because the start point is cleared
     * after it fires.
     */
    var onEnoughScrollForHideKeyboard: (() -> Unit)? = null
    private var firstTouchPoint: PointF? = null

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    private val touchListener: ((MotionEvent) -> Unit) = { event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                firstTouchPoint = PointF(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                firstTouchPoint?.let { first ->
                    val distance = sqrt((event.x - first.x).toDouble().pow(2.0) + (event.y - first.y).toDouble().pow(2.0))
                    // This is the straight-line distance in pixels from the down point. For
                    // example, a move of 30 right and 30 down gives about 42.4, which passes the
                    // 40 threshold.
                    if (distance > 40) {
                        onEnoughScrollForHideKeyboard?.invoke()
                        firstTouchPoint = null
                    }
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The listener sees every event before super, so the callback fires even when a child
        // consumes the touch.
        ev?.let(touchListener)
        return super.dispatchTouchEvent(ev)
    }

    private var observedAdapter: Adapter<*>? = null

    private val insertObserver = object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                val isLayoutReversed = (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
                // keep the list at the top when items are inserted above while the first item is shown
                if (positionStart == 0 && isLayoutReversed == 0) {
                    layoutManager?.scrollToPosition(0)
                }
            }
    }

    private fun observe(target: Adapter<*>?) {
        // Unregistering from the previous adapter first keeps the observer registered on at most
        // one adapter at a time, even when the same adapter is set again.
        observedAdapter?.unregisterAdapterDataObserver(insertObserver)
        observedAdapter = target
        target?.registerAdapterDataObserver(insertObserver)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        observe(adapter)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observe(adapter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observe(null)
    }
}
