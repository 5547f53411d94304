package com.atlassian.mobilekit.module.authentication.fragment

import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection

/**
 * Host of the joinable sites list: told what the user picks there.
 */
interface JoinableSiteParentView {

    fun onJoinSiteButtonClicked(siteSelected: JoinableSiteSelection)

    fun transitionToSiteCreationScreen()

    fun onJoinableSitesCanceled()

    fun trackSiteSelected()
}
