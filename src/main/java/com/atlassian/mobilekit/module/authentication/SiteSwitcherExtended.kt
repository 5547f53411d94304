package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate

/**
 * A [SiteSwitcher] that can be given its delegate again after being recreated.
 */
interface SiteSwitcherExtended : SiteSwitcher {
    fun attachDelegate(refDelegate: SiteSwitcherDelegate)
}
