/*
 * Lets a ViewPager listener be written as lambdas. ViewPager calls the three override methods,
 * which pass their arguments unchanged to the function stored in the matching private field. The
 * same-named overloads that take a function fill those fields, and a later call replaces the
 * earlier handler.
 */
package com.brinolix.opsgenie.ui.common.callback

import androidx.viewpager.widget.ViewPager

/**
 * The ViewPager counterpart of SimpleAnimationListener: each event holds at most one handler, and
 * events with no handler are ignored.
 */
class SimpleOnPageChangeListener : ViewPager.OnPageChangeListener {

    /**
     * The three values are passed through in the order ViewPager supplies them; the handler's
     * parameter names only label them.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        _onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        _onPageSelected?.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        _onPageScrollStateChanged?.invoke(state)
    }

    fun onPageScrolled(func: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
        _onPageScrolled = func
    }

    fun onPageSelected(func: (position: Int) -> Unit) {
        _onPageSelected = func
    }

    fun onPageScrollStateChanged(func: (state: Int) -> Unit) {
        _onPageScrollStateChanged = func
    }

    private var _onPageScrolled: ((Int, Float, Int) -> Unit)? = null

    private var _onPageSelected: ((Int) -> Unit)? = null

    private var _onPageScrollStateChanged: ((Int) -> Unit)? = null
}
