/*
 * Adapts the presenter interface to a composable SiteSwitcherPresenter function. It wraps the raw
 * account string in LocalAccountId and runs with the injected context as receiver.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import javax.inject.Inject

class SiteSwitcherPresenterImpl @Inject constructor(
    private val context: SiteSwitcherPresenterContext
) : SiteSwitcherPresenter {

    @Composable
    override fun invoke(
        localAccountId: String,
        selectedSite: CloudId
    ) = with(context) { SiteSwitcherPresenter(LocalAccountId(localAccountId), selectedSite) }
}
