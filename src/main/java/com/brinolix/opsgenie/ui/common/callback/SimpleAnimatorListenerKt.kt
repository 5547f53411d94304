/*
 * Extension helpers that build a SimpleAnimatorListener from a configuration block and attach it.
 */
package com.brinolix.opsgenie.ui.common.callback

import android.animation.Animator
import android.view.ViewPropertyAnimator

fun Animator.addListener(func: SimpleAnimatorListener.() -> Unit): Animator.AnimatorListener {
    val listener = SimpleAnimatorListener()
    func(listener)
    // Adds to the Animator's listener list; the returned listener can be passed to removeListener.
    addListener(listener)
    return listener
}

fun ViewPropertyAnimator.addListener(func: SimpleAnimatorListener.() -> Unit): ViewPropertyAnimator {
    val listener = SimpleAnimatorListener()
    func(listener)
    // A ViewPropertyAnimator holds a single listener, so this replaces any earlier one.
    setListener(listener)
    return this
}
