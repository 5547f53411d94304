package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteLinkedData
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Gets the badge counts of every site of every signed-in account, keyed by account and cloud id.
 */
class GetSiteBadgeCountsImpl(
    private val siteSwitcherDelegate: StateFlow<SiteSwitcherDelegate?>,
    private val getSignedInAccounts: GetSignedInAccounts,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : GetSiteBadgeCounts {

    /**
     * Defaults to Dispatchers.Default; the primary constructor accepts another dispatcher.
     */
    @Inject
    constructor(
        siteSwitcherDelegate: StateFlow<@JvmSuppressWildcards SiteSwitcherDelegate?>,
        getSignedInAccounts: GetSignedInAccounts
    ): this(siteSwitcherDelegate, getSignedInAccounts, Dispatchers.Default)

    /**
     * flatMapConcat handles one accounts map at a time, so results arrive in upstream order. The
     * empty map from onStart means collectors always get a value before any counts are computed.
     */
    override operator fun invoke(): Flow<Map<LocalAccountId, Map<CloudId, Int>>> =
        getSignedInAccounts()
            .flatMapConcat { signedInAccounts ->
                flow {
                    emit(
                        retrieveBadgeCounts(
                            // getSignedInAccounts() returns accounts keyed by local ID as String,
                            // so the keys are wrapped in LocalAccountId
                            signedInAccounts.mapKeys { (localId, _) -> LocalAccountId(localId) }
                        )
                    )
                }
            }
            .onStart {
                // Up front, emit an empty map
                emit(emptyMap())
            }

    /**
     * Builds the linked data of each account's workspaces, lets the site switcher delegate fill in
     * their badge counts and sums the counts per cloud id.
     */
    private suspend fun retrieveBadgeCounts(
        signedInAccounts: Map<LocalAccountId, AuthAccount>
    ) = signedInAccounts.map { (localAccountId, authAccount) ->
        val accountId = localAccountId.value
        // Keeps the first workspace of each cloud id across all products. For example, one site in
        // two products gives one entry. An account with no workspaces maps to an empty map rather
        // than being left out.
        val sites = authAccount.products
            .flatMap { product -> product.workspaces }
            // Without this, we'd be getting badges for the same workspace twice.
            .distinctBy { workspace -> workspace.cloudId }
            .map { AuthSiteLinkedData(accountId, it) }
            .toMutableList()


        // Let the delegate fill in the badge counts of the linked data
        withContext(defaultDispatcher) {
            // Suspends until a non-null delegate is set. If none ever is, nothing follows the
            // initial empty map.
            siteSwitcherDelegate.filterNotNull().first()
                .provideLinkedData(sites)
        }
        // Group the data by CloudId and sum the badge counts.

        sites
            .groupBy { it.cloudId }
            .mapValues {
                // The delegate has filled badgeCount in place on these same objects, so summing
                // reads its results.
                it.value.sumOf { item -> item.badgeCount }
            }
            .run { localAccountId to this }
    }
        .toMap()

}
