/*
 * Bundles the current site switcher state with a callback that selects a site for a given local
 * account.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

data class SiteSwitcherModel(
    val state: SiteSwitcherState,
    val selectSite: (site: CloudId, accountId: LocalAccountId) -> Unit
)
