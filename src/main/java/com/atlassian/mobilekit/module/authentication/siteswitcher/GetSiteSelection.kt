/*
 * Declares a suspending callable that takes a local account id and a site's cloud id and returns a
 * nullable SiteSelected.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected

interface GetSiteSelection {
    suspend operator fun invoke(
        localAccountId: String,
        siteId: CloudId
    ): SiteSelected?
}
