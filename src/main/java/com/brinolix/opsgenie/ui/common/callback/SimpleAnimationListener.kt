/*
 * Adapts Animation.AnimationListener to Kotlin lambdas. The platform calls the three override
 * methods, which forward the Animation to the handler stored in the matching private field. The
 * overloads that take an AnimationEvent fill those fields, and setting a handler again replaces
 * the earlier one.
 */
package com.brinolix.opsgenie.ui.common.callback

import android.view.animation.Animation

/**
 * The handler receives the Animation that raised the event.
 */
typealias AnimationEvent = (Animation) -> Unit

/**
 * The view-animation counterpart of SimpleAnimatorListener: each event holds at most one handler,
 * and events with no handler are ignored.
 */
class SimpleAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        _onAnimationStart?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation) {
        _onAnimationEnd?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {
        _onAnimationRepeat?.invoke(animation)
    }

    /**
     * This has the same name as the override but takes a function, so a lambda argument selects
     * this overload. A handler set after an event has fired is not called for that event.
     */
    fun onAnimationStart(func: AnimationEvent) {
        _onAnimationStart = func
    }

    fun onAnimationEnd(func: AnimationEvent) {
        _onAnimationEnd = func
    }

    fun onAnimationRepeat(func: AnimationEvent) {
        _onAnimationRepeat = func
    }

    private var _onAnimationStart: AnimationEvent? = null

    private var _onAnimationEnd: AnimationEvent? = null

    private var _onAnimationRepeat: AnimationEvent? = null
}
