/*
 * Looks up a signed-in account by its local id and collects every workspace, across all of its
 * products, whose cloud id matches the requested site. Matching workspaces are wrapped in a site
 * selection for that account, and null is returned when nothing matches.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import javax.inject.Inject
import kotlinx.coroutines.flow.first

public class GetSiteSelectionImpl @Inject constructor(
    private val getSignedInAccounts: GetSignedInAccounts,
) : GetSiteSelection {

    override suspend fun invoke(localAccountId: String, siteId: CloudId): SiteSelected? {
        // Only the first emission of the accounts flow is read, so later changes are not observed.
        // An unknown id gives a null account and a null result.
        val account: AuthAccount? = getSignedInAccounts().first()[localAccountId]
        return account?.getChosenWorkspaces(siteId)?.let { siteList ->
            SiteSelected(
                authSiteSelection = AuthSiteSelection(
                    workspaces = siteList,
                    selectedAccountId = localAccountId
                )
            )
        }
    }

    private fun AuthAccount.getChosenWorkspaces(siteId: CloudId): List<AuthWorkspace>? {
        // A null product list and an empty match both give null, so invoke never builds a
        // selection with an empty workspace list.
        return products?.asSequence()
            ?.flatMap { it.workspaces }
            ?.filter { it.cloudId == siteId }
            ?.toList()
            ?.takeIf { it.isNotEmpty() }
    }
}
