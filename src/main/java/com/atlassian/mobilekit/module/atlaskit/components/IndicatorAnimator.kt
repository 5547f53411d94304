/*
 * Starts a one-shot pulse animation on a view, picking the animator resource by transition type.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import com.atlassian.mobilekit.module.atlaskit.R

internal fun animateIndicatorTransition(
    view: View,
    transitionType: TransitionType,
    animatorListener: Animator.AnimatorListener? = null
) {
    // Each call inflates a new animator aimed at the view. Because the when is an expression, it
    // must cover every TransitionType value.
    val animation = when(transitionType) {
        TransitionType.BETWEEN_VALUES -> {
            AnimatorInflater
                .loadAnimator(view.context, R.animator.pulse_animation)
                .apply { setTarget(view) }
        }
        TransitionType.SET_VALUE -> {
            AnimatorInflater
                .loadAnimator(view.context, R.animator.pulse_appear)
                .apply { setTarget(view) }
        }
        TransitionType.REMOVE_VALUE -> {
            AnimatorInflater
                .loadAnimator(view.context, R.animator.pulse_disappear)
                .apply { setTarget(view) }
        }
    }

    // Adding the listener before start lets it receive the start callback as well as the end
    // callback.
    if (animatorListener != null) {
        animation.addListener(animatorListener)
    }

    animation.start()
}
