/*
 * Attaches a delegate to a site switcher fragment that is already shown, and only if one is
 * present.
 */
package com.atlassian.mobilekit.module.authentication

import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate

object SiteSwitcherDelegateConnector {

    @JvmStatic
    fun connectIfRequired(activity: FragmentActivity, delegate: SiteSwitcherDelegate) {
        // The safe cast gives null when no fragment has this tag or when it is not a
        // SiteSwitcherExtended, and the call then does nothing.
        val siteSwitcher = activity.supportFragmentManager
            .findFragmentByTag("MobileKitAuthSiteSwitcherImpl") as? SiteSwitcherExtended

        siteSwitcher?.attachDelegate(delegate)
    }
}
