/*
 * Queues messages for a host view and shows them one at a time as restyled snackbars, each with an
 * icon, a custom background, a shadow and margins. `Geniebar.of` returns one `GeniebarImpl` per
 * view from a weak map; `show` appends a `QueueItem`, and `queueModified` shows the head item when
 * its `hasStarted` flag is false. Showing a snackbar starts its pausable countdown, and the
 * countdown's end dismisses it. Any dismissal makes the item remove itself, which brings up the
 * next item or drops the view's map entry once the queue is empty. Dragging the bar down pauses
 * the countdown and either slides it back (restarting the countdown) or slides it out and
 * dismisses it.
 */
package com.brinolix.opsgenie.base.internal.ui.geniebar

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.brinolix.opsgenie.base.util.CountDownTimerPausable
import com.brinolix.opsgenie.util.WindowUtil
import com.brinolix.opsgenie.base.util.extentions.getActivity
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.UUID
import java.util.WeakHashMap
import kotlin.math.abs

interface Geniebar {
    fun show(message: GeniebarMessage)

    companion object {
        // Weak keys let an entry vanish once the view is collected. The value is wrapped in a
        // `WeakReference` because `GeniebarImpl` holds the view strongly, and a strong value would
        // keep the key alive forever.
        private val viewGeniebarMap = WeakHashMap<View, WeakReference<GeniebarImpl>>()

        // Dropping the entry makes the next `of` for this view build a fresh instance with an
        // empty queue.
        private fun dispose(view: View) {
            viewGeniebarMap.remove(view)
        }

        // Reuses the cached instance while its reference is still alive, so repeated calls for the
        // same view share one queue and their messages are shown one after another rather than
        // overlapping.
        fun of(view: View): Geniebar =
            viewGeniebarMap[view]?.get()
                ?: GeniebarImpl(view).also { viewGeniebarMap[view] = WeakReference(it) }

        // Returns one shared instance that silently drops every message.
        fun noop(): Geniebar = noopGeniebarImpl

        private val noopGeniebarImpl = object : Geniebar {
            override fun show(message: GeniebarMessage) {}
        }
    }

    class GeniebarImpl(private val view: View) : Geniebar {
        companion object {
            /**
             * Passed as the interval argument to the countdown, whose `onTick` does nothing.
             */
            private const val countDownInterval: Long = 50
            private const val ANIMATION_DURATION = 250L
            private const val drawableMargin = 8f
            /**
             * Compared against a velocity computed with `velocityUnits` of 1000, so it means 800
             * pixels per second.
             */
            private const val swipeOutVelocity = 800f
            /**
             * Together with `startAlphaSwipeDistance`, this sets the fade range: the bar is opaque
             * until dragged 10% of its height and fully transparent past 60%.
             */
            private const val endAlphaSwipeDistance = 0.6f
            private const val startAlphaSwipeDistance = 0.1f
            /**
             * A downward release of more than half the bar's height dismisses it, whatever the
             * release speed.
             */
            private const val swipeOutThreshold = 0.5f
            private const val velocityUnits = 1000
            private const val snackbarMargin = 6f
            private const val snackbarMessageMaxLines = 100
            private const val snackbarMessageTextSize = 16F
        }

        /**
         * Accessed only under `synchronized(this)`; only the head item is ever shown, so later
         * items wait until earlier ones are removed.
         */
        private val queue = LinkedList<QueueItem>()

        override fun show(message: GeniebarMessage) {
            addToQueue(QueueItem(view, message))
        }

        private fun addToQueue(queueItem: QueueItem) = synchronized(this) {
            queue.addLast(queueItem)
            queueModified()
        }

        fun removeFromQueue(queueItem: QueueItem) = synchronized(this) {
            queue.remove(queueItem)
            queueModified()
        }

        /**
         * Runs with the lock held by its callers. When the last item is removed, the view's map
         * entry is dropped, so a later `of` starts over.
         */
        private fun queueModified() {
            val topItem = queue.peekFirst()
            when {
                topItem?.hasStarted == false -> topItem.show()
                queue.isEmpty() -> Geniebar.dispose(view)
            }
        }

        /**
         * Declared `inner` so its dismissal callback can call the owning instance's
         * `removeFromQueue`.
         */
        inner class QueueItem(
            val view: View,
            geniebarMessage: GeniebarMessage
        ) {

            var hasStarted = false

            val id
                get() = uniqueId

            fun show() {
                snackbar?.show()
            }

            /**
             * A random id gives each item its own identity for `equals` and `hashCode`. This lets
             * `queue.remove` take out exactly this item even if another item carries the same
             * message.
             */
            private val uniqueId = UUID.randomUUID()

            /**
             * Indefinite length means the snackbar never hides on its own; it is dismissed by the
             * countdown or by a swipe.
             */
            var snackbar: Snackbar? =
                Snackbar.make(view, geniebarMessage.message, Snackbar.LENGTH_INDEFINITE)

            /**
             * Started in `onShown` and paused on touch-down, so the display time only runs while
             * the bar is visible and untouched. `onFinish` dismisses the bar, which triggers
             * `onDismissed` and removes the item from the queue.
             */
            val countDownTimer = object : CountDownTimerPausable(
                geniebarMessage.durationInSeconds,
                countDownInterval
            ) {
                override fun onTick(millisUntilFinished: Long) = Unit
                override fun onFinish() {
                    snackbar?.dismiss()
                }
            }

            init {
                // get the message text view and set max text lines
                val textView = snackbar?.view?.findViewById<TextView>(R.id.snackbar_text) as TextView
                textView.maxLines = snackbarMessageMaxLines

                // add action
                geniebarMessage.action?.let { action ->
                    snackbar?.setAction(action.action) { action.onClick.invoke() }
                }

                // 2dp converted to pixels, used as the content's elevation and also added to its
                // margins so the shadow has room to draw.
                val shadowElevation =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        view.context.resources.displayMetrics
                    )

                val snackbarHorizontalMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        snackbarMargin,
                        view.context.resources.displayMetrics
                    ).toInt()

                val snackbarIconDrawMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        drawableMargin,
                        view.context.resources.displayMetrics
                    ).toInt()

                // Clears the outer layout's default look so only the inner content layout, with
                // its own drawable background, is visible.
                snackbar?.view?.apply {
                    background = null
                    setPadding(0, 0, 0, 0)
                }

                // Adds the navigation bar's height to the bottom margin only when content is laid
                // out under a visible navigation bar, keeping the bar above it.
                val navigationBarHeight =
                    if (shouldAddExtraBottomMargin()) WindowUtil.getNavigationBarHeight(view.context)
                    else 0

                (snackbar?.view?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = snackbarHorizontalMargin
                    rightMargin = snackbarHorizontalMargin
                    snackbar?.view!!.layoutParams = this
                }

                val snackbarLayout = snackbar?.view as Snackbar.SnackbarLayout
                val snackbarContentLayout = snackbarLayout.getChildAt(0)
                snackbarContentLayout.background =
                    ContextCompat.getDrawable(view.context, com.brinolix.opsgenie.base.R.drawable.bg_snackbar)
                // set elevation
                ViewCompat.setElevation(snackbarContentLayout, shadowElevation)

                val snackbarLayoutParams =
                    snackbarContentLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Each side grows by the elevation, and the top and bottom by twice it; the bottom
                // also gets the navigation bar height. At 4px of elevation the result is +4 left
                // and right, +8 top, and +8 plus the bar height at the bottom.
                snackbarLayoutParams.setMargins(
                    snackbarLayoutParams.leftMargin + shadowElevation.toInt(),
                    snackbarLayoutParams.topMargin + (2 * shadowElevation.toInt()),
                    snackbarLayoutParams.rightMargin + shadowElevation.toInt(),
                    snackbarLayoutParams.bottomMargin + navigationBarHeight + (2 * shadowElevation.toInt())
                )
                snackbarContentLayout.layoutParams = snackbarLayoutParams
                val snackbarContentLayoutParams = snackbarContentLayout.layoutParams
                // If the content is already measured, its width is narrowed now; otherwise a
                // one-shot layout listener (which removes itself) narrows it after the first
                // layout. The width drops by twice the elevation, matching the extra left and
                // right margins.
                if (snackbarContentLayout.isLaidOut && !snackbarContentLayout.isLayoutRequested) {
                    snackbarContentLayoutParams.width =
                        snackbarContentLayout.measuredWidth - 2 * shadowElevation.toInt()
                    snackbarContentLayout.layoutParams = snackbarContentLayoutParams
                } else {
                    snackbarContentLayout.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view?.removeOnLayoutChangeListener(this)
                            val params = (view!!.layoutParams)
                            params.width =
                                snackbarContentLayout.measuredWidth - 2 * shadowElevation.toInt()
                            view.layoutParams = params
                        }
                    })
                }

                // The `!!` throws if `iconRes` does not resolve to a drawable.
                val drawable = ContextCompat.getDrawable(
                    view.context,
                    geniebarMessage.iconRes
                )!!

                textView.apply {
                    // set drawable padding
                    compoundDrawablePadding = snackbarIconDrawMargin
                    // set text gravity
                    gravity = Gravity.START or Gravity.CENTER
                    // set text size
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, snackbarMessageTextSize)
                    // set typeface
                    typeface = Typeface.create("sans-serif-medium", 0)
                    // set the text color
                    setTextColor(textView.context.getColorFromAttr(com.brinolix.opsgenie.base.R.attr.colorTextSnackbar))
                    // Places the message icon at the start of the text, spaced by the 8dp drawable
                    // padding.
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }

                snackbar?.addCallback(object : Snackbar.Callback() {

                    override fun onShown(snackbar: Snackbar) {
                        countDownTimer.start()
                    }

                    // Fires for every kind of dismissal (countdown, swipe or otherwise), so the
                    // queue always advances.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        removeFromQueue(this@QueueItem)
                    }
                })

                // Always returns true, consuming every touch on the bar.
                snackbarLayout.setOnTouchListener(object : View.OnTouchListener {

                    // Obtained on `ACTION_DOWN`; the move, up and cancel branches rely on a down
                    // event having come first.
                    private lateinit var velocityTracker: VelocityTracker
                    private var endY: Float = 0.0f
                    private var startY: Float = 0.0f

                    override fun onTouch(view: View, event: MotionEvent): Boolean {
                        val index = event.actionIndex
                        val pointerId = event.getPointerId(index)

                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                countDownTimer.pause()
                                startY = event.rawY

                                velocityTracker = VelocityTracker.obtain()
                                velocityTracker.addMovement(event)
                            }
                            MotionEvent.ACTION_MOVE -> {
                                velocityTracker.addMovement(event)
                                val deltaY = event.rawY - startY
                                // Upward drags leave the bar in place, so it only follows downward
                                // movement.
                                if (deltaY < 0) return true

                                snackbarLayout.translationY = deltaY
                                // Fade example: with a height of 100px and a 35px drag, the ratio
                                // is 0.35 and the alpha is 1 - (0.35 - 0.1) / (0.6 - 0.1) = 0.5.
                                val alphaDeltaRatio = abs(deltaY / snackbarLayout.measuredHeight)
                                if (alphaDeltaRatio < startAlphaSwipeDistance)
                                    snackbarLayout.alpha = 1f
                                else if (alphaDeltaRatio > endAlphaSwipeDistance)
                                    snackbarLayout.alpha = 0f
                                else snackbarLayout.alpha =
                                    1 - ((alphaDeltaRatio - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance))
                            }
                            MotionEvent.ACTION_UP -> {
                                endY = event.rawY
                                velocityTracker.computeCurrentVelocity(velocityUnits)
                                // With units of 1000, the velocity is in pixels per second.
                                val velocityY = abs(velocityTracker.getYVelocity(pointerId))
                                velocityTracker.recycle()

                                // A release above the start point moves the bar back and resumes
                                // the timer.
                                if (endY - startY < 0) {
                                    snackbar?.let { swipeIn(it, endY - startY) }
                                    countDownTimer.start()
                                    return true
                                }

                                // Example: with a height of 100px, releasing 60px below the start
                                // gives 0.6, which is above 0.5, so the bar swipes out even if the
                                // release was slow.
                                val threshold =
                                    abs(endY - startY) / snackbarLayout.height > swipeOutThreshold

                                if (abs(velocityY) > swipeOutVelocity || threshold)
                                    snackbar?.let { swipeOut(it, endY - startY) }
                                else {
                                    snackbar?.let { swipeIn(it, endY - startY) }
                                    countDownTimer.start()
                                }
                                // Reached only after a release at or below the start point, so the
                                // view's click handling still runs even though this listener
                                // consumes the touch.
                                view.performClick()
                            }
                            // A cancelled gesture restores the bar and resumes the countdown, the
                            // same as a short drag.
                            MotionEvent.ACTION_CANCEL -> {
                                velocityTracker.recycle()
                                snackbar?.let { swipeIn(it, event.rawY - startY) }
                                countDownTimer.start()
                            }
                        }
                        return true
                    }
                })
            }

            // True when the layout extends under a navigation bar that is not hidden
            private fun shouldAddExtraBottomMargin(): Boolean {
                val window = view.context.getActivity()?.window

                // Returns false when the context yields no activity or window.
                return window?.let {
                    val visibility = it.decorView.systemUiVisibility
                    val layoutFullScreen = visibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0
                    val hideNavigation = visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0
                    layoutFullScreen && !hideNavigation
                } ?: false
            }

            /**
             * The direction follows the sign of `deltaY`, so a zero delta (a fast flick with no
             * net movement) slides the bar up. Dismissal happens when the slide ends, which
             * triggers `onDismissed` and the queue advance.
             */
            internal fun swipeOut(snackbar: Snackbar, deltaY: Float) {
                val direction = if (deltaY > 0) 1f else -1f
                ViewCompat.animate(snackbar.view)
                    .translationY(direction * snackbar.view.height)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(ANIMATION_DURATION)
                    .setListener(object : ViewPropertyAnimatorListener {
                        override fun onAnimationEnd(view: View) {
                            snackbar.dismiss()
                        }

                        override fun onAnimationCancel(view: View) = Unit
                        override fun onAnimationStart(view: View) = Unit
                    })
                    .start()
                // Fades the bar out over the same duration as the slide.
                ViewCompat.animate(snackbar.view)
                    .alpha(0f)
                    .setDuration(ANIMATION_DURATION)
                    .start()
            }

            /**
             * Animates the bar back to its resting position and full opacity; clearing the
             * listener keeps a previous swipe-out listener from dismissing the bar.
             */
            internal fun swipeIn(snackbar: Snackbar, deltaY: Float) {
                if (abs(deltaY) >= 0) {
                    ViewCompat.animate(snackbar.view)
                        .translationY(0f)
                        .setInterpolator(FastOutSlowInInterpolator())
                        .setDuration(ANIMATION_DURATION)
                        .setListener(null)
                        .start()
                    ViewCompat.animate(snackbar.view)
                        .alpha(1f)
                        .setDuration(ANIMATION_DURATION)
                        .start()
                } else {
                    snackbar.view.apply {
                        translationY = 0f
                        alpha = 1f
                    }
                }
            }

            /**
             * Equality depends only on the per-item id, not on the view or message.
             */
            override fun equals(other: Any?): Boolean {
                return if (other is QueueItem) other.uniqueId == uniqueId
                else false
            }

            override fun hashCode(): Int {
                return uniqueId.hashCode()
            }
        }
    }
}
