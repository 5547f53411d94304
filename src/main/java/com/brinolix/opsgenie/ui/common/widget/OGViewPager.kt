/*
 * Loads data lazily for the fragment pages of this pager: while the user swipes, the page that
 * covers most of the screen gets its data loaded, and when a page is selected it is loaded too.
 * Both callbacks sit on one SimpleOnPageChangeListener and share a local scroll-state variable.
 * The scroll handler uses that variable to skip work while the pager settles. Over-scroll glow is
 * turned off.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.ui.common.callback.SimpleOnPageChangeListener
import kotlin.math.roundToInt

class OGViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        val listener = com.brinolix.opsgenie.ui.common.callback.SimpleOnPageChangeListener()
        // Captured by both lambdas below; it starts at 0, the idle state, until the first state
        // change arrives.
        var pagerScrollState = 0
        listener.onPageScrollStateChanged {
            pagerScrollState = it
        }
        listener.onPageScrolled { position, positionOffset, positionOffsetPixels ->
            val index = (position + positionOffset).roundToInt()
            if (index < 0) {
                return@onPageScrolled
            }
            // With no adapter, or an adapter of another type, no loading happens.
            val adapter = adapter as? OGViewPagerAdapter ?: return@onPageScrolled
            // Skip loading while the pager is settling; onPageSelected handles the final page
            if (pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                val fragment = adapter.fragments[index] as? BaseViewPagerFragment
                // Scroll callbacks fire many times per swipe, so these checks are the only thing
                // that keeps loadData from being called on every one of them.
                if (fragment != null && fragment.isAdded && !fragment.isSubscribed()) fragment.loadData()
            }
        }
        listener.onPageSelected { position ->
            val adapter = adapter as? OGViewPagerAdapter ?: return@onPageSelected
            val fragment = adapter.fragments[position] as? BaseViewPagerFragment
            if (fragment != null && fragment.isAdded && !fragment.isSubscribed()) fragment.loadData()
        }

        addOnPageChangeListener(listener)
        // Runs the selection handler once for the starting page, but it loads only if an
        // OGViewPagerAdapter is already attached at this point.
        listener.onPageSelected(currentItem)
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}
