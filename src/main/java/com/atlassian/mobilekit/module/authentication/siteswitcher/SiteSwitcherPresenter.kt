/*
 * Contract for a composable that builds the site switcher model for an account and its selected
 * site.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

interface SiteSwitcherPresenter {

    @Composable
    operator fun invoke(localAccountId: String, selectedSite: CloudId): SiteSwitcherModel
}
