/*
 * Detects a touch that is held for eight seconds without moving far from where it started, and
 * then calls onLongPressed on the main thread. ACTION_DOWN records the start point and schedules a
 * one-shot Timer, ACTION_MOVE updates the last point, and UP or CANCEL cancels the timer. When the
 * timer fires, it checks the latest point against the box around the start point.
 */
package com.brinolix.opsgenie.ui.screens.login

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import java.util.Timer
import java.util.TimerTask

class LoginLongPressDetector(
    private val onLongPressed: () -> Unit = {}
) {
    private var firstPoint: Pair<Float, Float>? = null
    private var lastPoint: Pair<Float, Float>? = null
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    // True when the point lies within 100px of the initial touch on both axes
    private fun isInArea(touchX: Float, touchY: Float): Boolean {
        // A null firstPoint, meaning no ACTION_DOWN has been seen, leaves this false, so the
        // callback cannot fire.
        var inArea = false
        firstPoint?.let { point ->
            inArea = touchX >= point.first - 100 &&
                    touchX <= point.first + 100 &&
                    touchY >= point.second - 100 &&
                    touchY <= point.second + 100
        }
        return inArea
    }

    fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // ACTION_CANCEL is handled like ACTION_UP, so it cancels a pending timer.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                firstPoint = Pair(event.x, event.y)
                // Starting lastPoint at the down point lets a press with no moves count as inside.
                // For example, down at (50,50) then a move to (180,60) puts x past 150, so nothing
                // fires.
                lastPoint = Pair(event.x, event.y)
                startTimer()
            }

            MotionEvent.ACTION_MOVE -> {
                lastPoint = Pair(event.x, event.y)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stopTimer()
            }

            else -> {
                // Other actions, such as a second finger going down, are reported as not consumed.
                return false
            }
        }
        return true
    }

    private fun startTimer() {
        // Cancelling first means a repeated ACTION_DOWN replaces the earlier timer, so only the
        // newest press can fire.
        stopTimer()
        val task = object : TimerTask() {
            override fun run() {
                lastPoint?.let { point ->
                    if (isInArea(point.first, point.second)) {
                        // The TimerTask runs on the Timer's own thread, so the callback is posted
                        // to the main looper.
                        Handler(Looper.getMainLooper()).post { onLongPressed() }
                    }
                }
            }
        }
        timer = Timer().also { it.schedule(task, LONG_TOUCH_DURATION) }
        timerTask = task
    }

    private fun stopTimer() {
        timerTask?.let { task -> task.cancel() }
        timer?.cancel()
        timer = null
    }

    companion object {
        /**
         * Delay in milliseconds for Timer.schedule, which is 8 seconds.
         */
        private const val LONG_TOUCH_DURATION = 8000L
    }
}
