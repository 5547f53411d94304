/*
 * Animates a TextView between a collapsed line limit and its full text height. It measures both
 * heights, runs a ValueAnimator that fixes the view height on each frame, and lifts that fixed
 * height when the animation ends. The expanded and animating flags gate expand and collapse so
 * that only one animation runs at a time. The state field mirrors the visible phase, and onMeasure
 * applies line limits for the settled states, switching to Static whenever the text fits within
 * the collapsed lines.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.obtainStyledAttributes

/**
 * Expandable TextView that animates between a collapsed number of lines and its full height.
 */

class OGExpandableTextView : OGTextView {

    /**
     * Invoked on every state assignment, including each animation frame with a new progress value,
     * so it may fire many times during one expand or collapse.
     */
    var onStateChanged: ((State) -> Unit)? = null

    /**
     * Line limit while collapsed: 4 unless the second styleable attribute sets it. Zero triggers
     * the forced zero-height measure, and a negative value makes expand and collapse return false.
     */
    private var collapsedLines = 4
    /**
     * Pixel height with collapsedLines applied; it is measured on each expand and reused by
     * collapse, which measures it only while it is still 0.
     */
    private var collapsedHeight = 0
    private var animationDuration = 300
    /**
     * True from the start of an animation until its end callback, so expand, collapse and toggle
     * return false while an animation runs.
     */
    private var animating = false
    private var expanded = false
    private val onExpandListeners = mutableListOf<OnExpandListener>()

    var expandInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    var collapseInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()

    /**
     * Notifies onStateChanged even when the same value is assigned again, as onMeasure does with
     * Static on every pass.
     */
    private var state: State = State.Collapsed
        set(value) {
            field = value
            onStateChanged?.invoke(value)
        }

    constructor(context: Context) : super(context) {
        initAttrs(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs, defStyleAttr)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            attrs.obtainStyledAttributes(context, R.styleable.OGExpandableTextView, defStyleAttr) {
                // attribute indices within R.styleable.OGExpandableTextView
                animationDuration = it.getInteger(0, animationDuration)
                collapsedLines = it.getInteger(1, collapsedLines)
            }
        }
        // Applied last so the first layout uses the collapsed limit whether or not attributes were
        // supplied.
        maxLines = collapsedLines
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec,
            if (collapsedLines == 0 && !expanded && !animating) {
                // collapsed to zero lines and not animating: force a zero height
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )

        // Static layout
        if (isStatic) {
            this.state = State.Static
            maxLines = collapsedLines
            maxHeight = Int.MAX_VALUE
            minHeight = 0
            val params = layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
            return
        }

        // Apply the max lines for the current state
        when (state) {
            State.Collapsed -> {
                expanded = false
                maxLines = collapsedLines
            }
            is State.Collapsing -> {
            }
            State.Expanded -> {
                expanded = true
                maxLines = Int.MAX_VALUE
            }
            is State.Expanding -> {
            }
            State.Static -> {
            }
        }

    }

    /**
     * Clears the height limits and the line limit to show the full text, without changing state or
     * the expanded flag.
     */
    fun reset() {
        maxHeight = Int.MAX_VALUE
        minHeight = 0
        val params = layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = params
        maxLines = Int.MAX_VALUE
    }

    /**
     * State is set before the text so that the measure pass that follows applies that state's line
     * limit.
     */
    fun setTextWithDefaultState(text: CharSequence, state: State) {
        this.state = state
        setText(text)
    }

    /**
     * toggle expansion
     */
    fun toggle(): Boolean = if (expanded) collapse() else expand()

    /**
     * expand the TextView if not already expanded
     * @param animate whether the expand event should be animated
     * @return true if the expansion will be done, false if it was already expanded
     */
    fun expand(animate: Boolean = true): Boolean = when {
        expanded || animating || collapsedLines < 0 -> false
        else -> {
            notifyOnExpand()
            // Measure the collapsed height
            maxLines = collapsedLines
            // Measuring at the current width with an unspecified height gives the text's natural
            // height under each line limit.
            measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            collapsedHeight = measuredHeight

            // Expand
            maxLines = Int.MAX_VALUE
            measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            animating = true
            // Runs from the collapsed height to the full height just measured; for example, 80 px
            // for 4 lines expanding to 200 px yields heights from 80 to 200.
            val expandAnim = ValueAnimator.ofInt(collapsedHeight, measuredHeight)
            expandAnim.addUpdateListener {
                val height = it.animatedValue as Int
                setHeight(height)
                // Progress is elapsed play time over duration, without the interpolator: 150 ms
                // into a 300 ms run gives 0.5, and a zero duration reports 1.
                state = State.Expanding(if (it.duration > 0) it.currentPlayTime.toFloat() / it.duration else 1f)
            }
            expandAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Reset fixed constraints after expansion has finished
                    maxHeight = Int.MAX_VALUE
                    minHeight = 0
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    expanded = true
                    animating = false
                    state = State.Expanded
                }
            })
            expandAnim.interpolator = expandInterpolator
            // With animate false the duration is 0, and the end callback still sets the final
            // flags and state.
            expandAnim.setDuration(if (animate && !expanded) animationDuration.toLong() else 0L).start()
            true
        }
    }

    /**
     * collapse the TextView if not already collapsed
     * @param animate whether the collapse event should be animated
     * @return true if the collapse will be done, false if it was already collapsed
     */
    fun collapse(animate: Boolean = true): Boolean = when {
        !expanded || animating || collapsedLines < 0 -> false
        else -> {
            notifyOnCollapse()
            // The current measured height, normally the full expanded height, is where the
            // animation starts.
            val finalHeight = measuredHeight
            // This is still 0 only when no expand has measured it, for example after starting in
            // Expanded through setTextWithDefaultState.
            if (collapsedHeight == 0) {
                // Measure the collapsed height
                maxLines = collapsedLines
                measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                collapsedHeight = measuredHeight
            }
            animating = true
            val collapseAnim = ValueAnimator.ofInt(finalHeight, collapsedHeight)
            collapseAnim.addUpdateListener {
                val height = it.animatedValue as Int
                setHeight(height)
                state = State.Collapsing(if (it.duration > 0) it.currentPlayTime.toFloat() / it.duration else 1f)
            }
            collapseAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    expanded = false
                    animating = false
                    // The collapsed line limit is restored before the fixed height is lifted, so
                    // the wrapped height matches it.
                    maxLines = collapsedLines
                    maxHeight = Int.MAX_VALUE
                    minHeight = 0
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    state = State.Collapsed
                }
            })
            collapseAnim.interpolator = collapseInterpolator
            collapseAnim.setDuration(if (animate) animationDuration.toLong() else 0L).start()
            true
        }
    }

    /**
     * Sets the duration of the expand / collapse animations.
     * @param animationDuration duration in milliseconds.
     */
    fun setAnimationDuration(animationDuration: Long) {
        // Kept as Int, the same type read from the styleable attribute, and used from the next
        // expand or collapse.
        this.animationDuration = animationDuration.toInt()
    }

    /**
     * Adds a listener which will be called when the [com.brinolix.opsgenie.ui.common.widget.OGExpandableTextView]
     * is expanded or collapsed.
     * @param onExpandListener listener
     */
    fun addOnExpandListener(onExpandListener: OnExpandListener) {
        onExpandListeners.add(onExpandListener)
    }

    /**
     * Removes a listener added with [addOnExpandListener].
     * @param onExpandListener listener
     */
    fun removeOnExpandListener(onExpandListener: OnExpandListener) {
        onExpandListeners.remove(onExpandListener)
    }

    /**
     * @param interpolator Interpolator to be used when animating either expand() or collapse().
     */
    fun setInterpolator(interpolator: TimeInterpolator) {
        this.expandInterpolator = interpolator
        this.collapseInterpolator = interpolator
    }

    private fun notifyOnCollapse() {
        onExpandListeners.forEach { it.onCollapse(this) }
    }

    private fun notifyOnExpand() {
        onExpandListeners.forEach { it.onExpand(this) }
    }

    /**
     * With no layout yet, lineCount is 0, which counts as static for any non-negative limit.
     */
    private val isStatic: Boolean
        get() = lineCount <= collapsedLines

    val isExpanded: Boolean
        get() = expanded

    /**
     * Collapsing and Expanding carry a progress from 0 to 1, and Static marks text that fits
     * within the collapsed lines.
     */
    sealed class State {
        object Collapsed : State()
        data class Collapsing(val progress: Float) : State()
        object Expanded : State()
        data class Expanding(val progress: Float) : State()
        object Static : State()
    }

    /**
     * Called before the animation starts, not when it finishes.
     */
    interface OnExpandListener {
        fun onCollapse(view: OGExpandableTextView)
        fun onExpand(view: OGExpandableTextView)
    }
}
