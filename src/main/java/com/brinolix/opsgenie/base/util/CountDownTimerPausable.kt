/*
 * Wraps Android's CountDownTimer so that a countdown can be paused and resumed. Each start builds
 * a fresh CountDownTimer from millisRemaining. Its ticks keep millisRemaining current and pass on
 * to the abstract onTick and onFinish. Pausing cancels the inner timer but keeps millisRemaining,
 * so the next start resumes from the last recorded tick. The object begins paused, so start must
 * be called before any ticks arrive.
 */
package com.brinolix.opsgenie.base.util

import android.os.CountDownTimer

abstract class CountDownTimerPausable
constructor(millisInFuture: Long, countDownInterval: Long)
{

    /**
     * The interval to execute [.onTick], in millis
     */
    internal var countDownInterval: Long = 0

    /**
     * The time remaining, in millis
     */
    internal var millisRemaining: Long = 0

    private var countDownTimer: CountDownTimer? = null
    private var isPaused = true
    private var millisInFuture: Long

    init {
        this.millisInFuture = millisInFuture
        this.countDownInterval = countDownInterval
        this.millisRemaining = millisInFuture
    }

    // Create new CountDownTimer with the remaining time
    private fun createCountDownTimer() {
        countDownTimer = object : CountDownTimer(millisRemaining, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                // Storing the tick here is what lets a later start resume, though progress made
                // since the last tick is lost when paused.
                millisRemaining = millisUntilFinished
                this@CountDownTimerPausable.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                this@CountDownTimerPausable.onFinish()
            }
        }
    }

    fun cancel() {
        if (countDownTimer != null) countDownTimer!!.cancel()
        millisRemaining = 0
    }

    @Synchronized
    fun start(): CountDownTimerPausable {
        // A start while already running does nothing, so two inner timers never run at once.
        if (isPaused) {
            createCountDownTimer()
            countDownTimer!!.start()
            isPaused = false
        }
        return this
    }

    @Throws(IllegalStateException::class)
    fun pause() {
        if (!isPaused)
            countDownTimer!!.cancel()
        isPaused = true
    }

    abstract fun onFinish()

    abstract fun onTick(millisUntilFinished: Long)
}
