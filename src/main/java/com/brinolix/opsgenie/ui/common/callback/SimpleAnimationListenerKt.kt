/*
 * Builds a SimpleAnimationListener, lets the block configure it, then attaches it.
 */
package com.brinolix.opsgenie.ui.common.callback

import android.view.animation.Animation

fun Animation.setListener(func: SimpleAnimationListener.() -> Unit) {
    val listener = SimpleAnimationListener()
    func(listener)
    setAnimationListener(listener)
}
