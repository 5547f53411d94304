/*
 * Contract for showing a site switcher, started either from a FragmentActivity or from a
 * FragmentManager directly.
 */
package com.atlassian.mobilekit.module.authentication

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

interface SiteSwitcher {
    /**
     * Shows the site switcher.
     */
    fun show(activity: FragmentActivity)

    /**
     * @see [show]
     */
    fun show(fragmentManager: FragmentManager)
}
