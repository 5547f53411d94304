/*
 * The transition begins before constraints are cloned and edited, so applying the edited set
 * afterwards is animated.
 */
package com.atlassian.mobilekit.androidextensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Transition
import androidx.transition.TransitionManager

fun ConstraintLayout.applyConstraints(transition: Transition? = null, block: ConstraintSet.() -> Unit) {
    TransitionManager.beginDelayedTransition(this, transition)
    // Cloning captures the layout's current constraints, so the block only needs to state changes.
    val constraintSet = ConstraintSet().apply { clone(this@applyConstraints) }
    block(constraintSet)
    constraintSet.applyTo(this@applyConstraints)
}
