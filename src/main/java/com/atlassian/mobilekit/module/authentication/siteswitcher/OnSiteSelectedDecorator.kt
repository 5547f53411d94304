/*
 * A composable hook takes the account id, the selected site and the current switcher model, and
 * returns the model to use in its place.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

public fun interface OnSiteSelectedDecorator {
    @Composable
    public operator fun invoke(
        localAccountId: String,
        siteId: CloudId,
        siteSwitcherModel: SiteSwitcherModel
    ): SiteSwitcherModel
}
