/*
 * Reports each back stack change as growth or shrink by comparing the current entry count with the
 * count stored after the previous change, so the first change is compared against zero.
 */
package com.brinolix.opsgenie.ui.common.callback

import androidx.fragment.app.FragmentManager

abstract class OGBackStackChangedListener(private val supportFragmentManager: FragmentManager) : FragmentManager.OnBackStackChangedListener {

    private var previousEntryCount = 0

    abstract fun onBackStackChanged(increased: Boolean)

    override fun onBackStackChanged() {
        onBackStackChanged(supportFragmentManager.backStackEntryCount > previousEntryCount)
        // Updated only after the subclass call, so the comparison above still sees the old count.
        previousEntryCount = supportFragmentManager.backStackEntryCount
    }
}
