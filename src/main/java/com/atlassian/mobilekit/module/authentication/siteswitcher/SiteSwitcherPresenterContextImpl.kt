/*
 * Gathers the injected site use cases into one SiteSwitcherPresenterContext, which
 * SiteSwitcherPresenterImpl uses as the receiver when building the model.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import javax.inject.Inject

class SiteSwitcherPresenterContextImpl @Inject constructor(
    override val subscribeToSites: SubscribeToSites,
    override val getRecentlySelectedSites: GetRecentlySelectedSites,
    override val addRecentlySelectedSites: AddRecentSelectedSite,
    override val getSiteSelection: GetSiteSelection,
    override val refreshSites: RefreshSites
) : SiteSwitcherPresenterContext
