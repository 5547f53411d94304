/*
 * Animates a spinning arc for a ProgressButton. A ValueAnimator loops from 0 to 360; each update
 * stores the new angle and invalidates the button so it redraws. drawProgress starts the animator
 * if needed and then draws the arc at the current angle.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * The spinner a [ProgressButton] draws while in progress: an arc of [color], [width] pixels thick,
 * turning inside the bounds. It starts on the first [drawProgress]; [dispose] stops it for good.
 */
class CircularProgressAnimatedDrawable(
    private val progressButton: ProgressButton,
    private val width: Float,
    color: Int
) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = width
        this.color = color
    }

    private val arcBounds = RectF()
    private var angle = 0f

    /**
     * The animation is linear over 1000 ms, so the arc turns at a steady 360 degrees per second;
     * at 250 ms, for example, the angle is 90.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            angle = it.animatedValue as Float
            progressButton.invalidate()
        }
    }

    fun drawProgress(canvas: Canvas) {
        if (!isRunning) start()
        draw(canvas)
    }

    fun dispose() {
        // The update listeners are removed before cancelling. A later start() still runs the
        // animator, but the angle no longer changes and the button is no longer invalidated.
        animator.removeAllUpdateListeners()
        animator.cancel()
    }

    override fun draw(canvas: Canvas) {
        val half = width / 2
        // Insetting by half the stroke width keeps the whole stroke inside the bounds: with bounds
        // from 0 to 100 and a width of 8, the arc's path runs from 4 to 96.
        arcBounds.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half)
        // The arc sweeps 270 degrees, leaving a quarter-circle gap that makes the rotation
        // visible.
        canvas.drawArc(arcBounds, angle, 270f, false, paint)
    }

    override fun start() {
        // The guard means that calls from drawProgress on every frame do not restart the animation
        // from 0.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.end()
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
