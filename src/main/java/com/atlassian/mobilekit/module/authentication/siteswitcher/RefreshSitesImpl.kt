/*
 * Refreshes the site lists of all signed-in accounts in parallel and records the outcome in
 * analytics. invoke wraps refreshSites, records a success or failure event, and then returns or
 * rethrows. refreshSites reads the current accounts, runs one refresh per account, and gathers the
 * per-account errors so one failure does not stop the others.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class RefreshSitesImpl @Inject constructor(
    private val getSignedInAccounts: GetSignedInAccounts,
    private val authInternalApi: AuthInternalApi,
    private val siteSwitcherAnalytics: SiteSwitcherAnalytics
) : RefreshSites {
    override suspend fun invoke() {
        // getOrThrow rethrows any failure after the failure event is recorded, so callers still
        // see the error.
        runCatching { refreshSites() }
            .throwIfCancelled()
            .onSuccess { siteSwitcherAnalytics.refreshSitesSuccess() }
            .onFailure { siteSwitcherAnalytics.refreshSitesFailed() }
            .getOrThrow()
    }

    /**
     * With three accounts where two fail, this throws one SiteRefreshFailed that carries two
     * suppressed exceptions. With no failures, or no accounts, it returns Unit.
     */
    private suspend fun refreshSites() = coroutineScope {
        getSignedInAccounts()
            .first()
            .keys
            .map { accountId ->
                async {
                    // Each error is caught inside its own async, so a failed account does not
                    // cancel its siblings in the coroutineScope.
                    runCatching {
                        authInternalApi
                            .refreshSitesForLoggedInAccount(accountId)
                            .await()
                    }.throwIfCancelled()
                }
            }
            .awaitAll()
            .mapNotNull { it.exceptionOrNull() }
            .takeIf { it.isNotEmpty() }
            ?.let { failures ->
                // Report every per-account failure as suppressed on a single exception
                throw SiteRefreshFailed().apply { failures.forEach { addSuppressed(it) } }
            } ?: Unit
    }
}
