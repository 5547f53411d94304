/*
 * Runs the wrapped presenter, then passes its model through each OnSiteSelectedDecorator in the
 * set's iteration order. Every decorator gets the same account id and selected site.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

class SiteSwitcherPresenterDecorator(
    private val delegate: SiteSwitcherPresenter,
    private val decorators: Set<OnSiteSelectedDecorator>
) : SiteSwitcherPresenter {

    @Composable
    override operator fun invoke(
        localAccountId: String,
        selectedSite: CloudId
    ): SiteSwitcherModel {
        // With an empty decorator set, this model is returned unchanged.
        val delegateViewState = delegate(localAccountId, selectedSite)

        // Each decorator transforms the model produced by the previous one
        return decorators.fold(delegateViewState) { input, decorator ->
            decorator.invoke(localAccountId, selectedSite, input)
        }
    }
}
