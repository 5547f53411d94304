/*
 * Pairs a site's cloud id with the local account it was selected under.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.annotation.Keep
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

@Keep
public data class RecentlySelectedSite(
    val cloudId: CloudId,
    val localAccountId: String,
)
