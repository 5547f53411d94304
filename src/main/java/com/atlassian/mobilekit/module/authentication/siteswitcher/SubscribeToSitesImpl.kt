/*
 * Builds a live, sorted list of site rows from the signed-in accounts, the per-site badge counts
 * and the excluded sites, and recomputes the whole list whenever any of the three flows emits.
 * Accounts are flattened to one entry per cloud ID per account, names and avatars are merged
 * across accounts sharing a cloud ID, excluded pairs are dropped, and the rest become Site values.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SubscribeToSitesImpl @Inject constructor(
    private val getSignedInAccounts: GetSignedInAccounts,
    private val getSiteBadgeCounts: GetSiteBadgeCounts,
    private val getExcludedSites: GetExcludedSites,
) : SubscribeToSites {

    /**
     * combine emits nothing until each of the three source flows has emitted at least once.
     */
    override fun invoke(): Flow<ImmutableList<Site>> =
        combine(
            getSignedInAccounts.invoke(),
            getSiteBadgeCounts.invoke(),
            getExcludedSites.invoke(),
        ) { map, badgeCounts, excludedSites ->
            map.values.toSites(
                badgeCounts = badgeCounts,
                excludedSites = excludedSites,
            ).toImmutableList()
        }

    private fun Collection<AuthAccount>.toSites(
        badgeCounts: Map<LocalAccountId, Map<CloudId, Int>>,
        excludedSites: Map<LocalAccountId, List<CloudId>>,
    ): List<Site> {
        data class SiteNameAndAvatar(val displayName: String, val workspaceDisplayName: String?, val imageUrl: String?)

        val allAccountsAndSites = flatMap { account ->
            // flattening the products and their cloud IDs because we want one line per site per account
            val sites = account.products.flatMap { it.workspaces }.groupBy { it.cloudId }.mapValues {
                account to it.value
            }.map {
                Triple(it.key, it.value.first, it.value.second)
            }
            sites
        }.filter {
            it.third.isNotEmpty()
        }

        // Each field keeps the first non-null value met across accounts: if account A's copy of a
        // site has no avatar but account B's has one, B's avatar is used for both rows.
        val namesAndAvatarsByCloudId = allAccountsAndSites.groupingBy { it.first }
            .aggregate { _, accumulator: SiteNameAndAvatar?, element, _ ->
                SiteNameAndAvatar(
                    displayName = accumulator?.displayName ?: element.third.first().displayName,
                    workspaceDisplayName =
                    accumulator?.workspaceDisplayName ?: element.third.firstNotNullOfOrNull { it.workspaceDisplayName },
                    imageUrl = accumulator?.imageUrl ?: element.third.firstNotNullOfOrNull {
                        it.workspaceAvatarUrl
                    },
                )
            }

        // Counted before exclusions, so emails and profile pictures still show when every site of
        // the second account is excluded.
        val hasMultipleAccounts = allAccountsAndSites.asSequence().map { it.second.localId }.distinct().count() > 1

        val filteredAccounts = allAccountsAndSites.filter { (cloudId, account) ->
            val excludedCloudIds = excludedSites[LocalAccountId(account.localId)]
            excludedCloudIds?.contains(cloudId) != true
        }

        return filteredAccounts.map { (cloudId, account) ->
            val nameAndAvatar = namesAndAvatarsByCloudId.getValue(cloudId)
            Site(
                siteId = cloudId,
                localAccountId = account.localId,
                label = nameAndAvatar.run {
                    workspaceDisplayName ?: displayName
                },
                email = if (hasMultipleAccounts) account.userProfile?.email else null,
                imageUrl = nameAndAvatar.imageUrl,
                profileImageUrl = if (hasMultipleAccounts) account.userProfile?.pictureUrl else null,
                badge = badgeCounts[LocalAccountId(account.localId)]
                    ?.get(cloudId)
                    ?.takeIf { it > 0 },
            )
        }.sortedWith(
            compareBy({ it.label }, { it.email }),
        )
    }
}
