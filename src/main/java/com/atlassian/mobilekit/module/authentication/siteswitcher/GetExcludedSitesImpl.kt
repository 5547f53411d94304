/*
 * Computes, for each signed-in account, the cloud IDs of the sites that the site-switcher delegate
 * says not to show. invoke turns each emission of signed-in accounts into a one-value inner flow,
 * and flatMapConcat runs these one after another. getExcludedWorkspaces collects the workspaces
 * from every product of an account, groups them by cloud ID and asks the delegate about each
 * group.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class GetExcludedSitesImpl @Inject constructor(
    private val siteSwitcherDelegate: StateFlow<SiteSwitcherDelegate>,
    private val getSignedInAccounts: GetSignedInAccounts,
) : GetExcludedSites {
    override fun invoke(): Flow<Map<LocalAccountId, List<CloudId>>> =
        getSignedInAccounts()
            .flatMapConcat {
                // Each raw string key is wrapped as a LocalAccountId, and the account values stay
                // as they are.
                val accounts = it.mapKeys { LocalAccountId(it.key) }

                flow<Map<LocalAccountId, List<CloudId>>> {
                    emit(getExcludedWorkspaces(accounts))
                }
            }
            .onStart {
                // An empty map is emitted before any accounts arrive, so collectors get a value at
                // once.
                emit(emptyMap())
            }

    private suspend fun getExcludedWorkspaces(
        accounts: Map<LocalAccountId, AuthAccount>,
    ): Map<LocalAccountId, List<CloudId>> =
        accounts.map { item ->
            val localId = item.key.value
            val account = item.value

            val workspaces: List<AuthWorkspace> = buildList {
                for (product in account.products) {
                    addAll(product.workspaces)
                }
            }

            // The LinkedHashMap keeps groups in the order in which each cloud ID first appears.
            // For example, workspaces A1, B, A2 become A:[A1, A2] and B:[B], so the delegate sees
            // all of a site's workspaces together.
            val groupedWorkspaces = LinkedHashMap<CloudId, MutableList<AuthWorkspace>>()
            for (element in workspaces) {
                val key = element.cloudId
                val value = groupedWorkspaces.getOrPut(key) { mutableListOf() }
                value.add(element)
            }

            // Sites the delegate decides not to show for this account
            val excludedWorkspaces: Map<CloudId, List<AuthWorkspace>> = buildMap<CloudId, List<AuthWorkspace>> {
                for (element in groupedWorkspaces) {
                    // The delegate is read inside the loop, so each site is judged by the delegate
                    // value current at that point.
                    val siteSwitcherDelegate = siteSwitcherDelegate.filterNotNull().first()
                    if (!siteSwitcherDelegate.shouldShowSite(localId, element.value)) {
                        this[element.key] = element.value
                    }
                }
            }

            // Every account gets an entry, with an empty list when no site is excluded.
            item.key to excludedWorkspaces.keys.toList()
        }.toMap()
}
