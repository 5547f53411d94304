/*
 * An Animator.AnimatorListener whose four overrides each forward to an optional lambda, set
 * through the matching one-argument setter. An event with no lambda does nothing. Each setter
 * replaces the lambda set before it, so only the last one registered for an event runs.
 */
package com.brinolix.opsgenie.ui.common.callback

import android.animation.Animator

typealias AnimatorEvent = (Animator) -> Unit

class SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        _onAnimationRepeat?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        _onAnimationEnd?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        _onAnimationCancel?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        _onAnimationStart?.invoke(animation)
    }

    fun onAnimationRepeat(func: AnimatorEvent) {
        _onAnimationRepeat = func
    }

    fun onAnimationEnd(func: AnimatorEvent) {
        _onAnimationEnd = func
    }

    fun onAnimationCancel(func: AnimatorEvent) {
        _onAnimationCancel = func
    }

    fun onAnimationStart(func: AnimatorEvent) {
        _onAnimationStart = func
    }

    /**
     * Stays null until the matching setter is called, which is why the overrides use ?.invoke.
     */
    private var _onAnimationRepeat: AnimatorEvent? = null

    private var _onAnimationEnd: AnimatorEvent? = null

    private var _onAnimationCancel: AnimatorEvent? = null

    private var _onAnimationStart: AnimatorEvent? = null
}
