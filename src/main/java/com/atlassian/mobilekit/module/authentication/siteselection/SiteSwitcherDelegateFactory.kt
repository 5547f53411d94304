package com.atlassian.mobilekit.module.authentication.siteselection

import androidx.fragment.app.FragmentActivity

/**
 * Builds the [SiteSwitcherDelegate] for a switcher; needs a public no-argument constructor.
 */
interface SiteSwitcherDelegateFactory {
    fun getSiteSwitcherDelegate(activity: FragmentActivity): SiteSwitcherDelegate
}
