/*
 * Builds and registers a SimpleOnPageChangeListener, then calls its onPageSelected with
 * currentItem, because registering alone reports nothing for the page already shown.
 */
package com.brinolix.opsgenie.ui.common.callback

import androidx.viewpager.widget.ViewPager

fun ViewPager.addOnPageChangeListener(func: SimpleOnPageChangeListener.() -> Unit): ViewPager.OnPageChangeListener {
    val listener = SimpleOnPageChangeListener()
    func(listener)
    addOnPageChangeListener(listener)
    listener.onPageSelected(currentItem)
    return listener
}
