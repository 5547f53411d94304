/*
 * Finishes site creation for an account by taking its pending sites whose provisioning status is
 * Created, polling until the account holds a workspace for each of their cloud ids, and then
 * deleting those pending entries. The private helpers handle failure the same way: cancellation
 * aborts the REFRESH_SITES analytics task and is rethrown, while any other error is rewrapped as a
 * ValidationError naming the failing dependency, reported with taskFail, and thrown. Removal runs
 * only after the polling step returns without throwing, so a timeout leaves the pending entries in
 * place.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RetrieveProvisionedSitesForAccountImpl @Inject constructor(
    private val authInternal: AuthInternalApi,
    private val getProvisioningSites: GetProvisioningSites,
    private val removeSiteProvisioning: RemoveProvisioningSite,
    private val authAnalytics: AuthAnalytics,
    private val networkManager: NetworkManager,
    private val currentTimeMillis: CurrentTimeMillis,
    private val dynamicConfig: DynamicConfig
) : RetrieveProvisionedSitesForAccount {

    /**
     * Opens the REFRESH_SITES analytics task; every exit path below closes it with success,
     * failure or abort.
     */
    override suspend operator fun invoke(accountId: String) {
        authAnalytics.taskStart(AuthTaskId.REFRESH_SITES)

        val newSites = getNewlyCreatedSites(accountId)

        // An empty list can mean there were no pending sites or that none had reached Created yet;
        // both cases fail here and nothing is polled or removed.
        if (newSites.isEmpty()) {
            val error = ValidationError(
                ValidationError.Type.UNKNOWN_ERROR,
                null,
                "Account $accountId has no pending sites in created state",
                errorCategory = ErrorCategory.Internal
            )
            authAnalytics.taskFail(AuthTaskId.REFRESH_SITES, throwable = error)
            throw error
        }

        // Each pair holds the created site's cloud id first and its pending record second, so the
        // wait uses the ids and removal uses the records.
        updateWorkspacesForAccount(accountId, newSites.map { it.first })
        removeSitesFromState(newSites.map { it.second })
        authAnalytics.taskSuccess(AuthTaskId.REFRESH_SITES)
    }

    private suspend fun getNewlyCreatedSites(accountId: String): List<Pair<CloudId, SitePendingCreation>> {
        return runCatching {
            getProvisioningSites(LocalAccountId(accountId))
        }
            .throwIfCancelled { authAnalytics.taskAbort(AuthTaskId.REFRESH_SITES) }
            .recoverCatching { throw ValidationError(networkManager, it, Dependency.dataKit) }
            .onFailure { authAnalytics.taskFail(AuthTaskId.REFRESH_SITES, throwable = it) }
            .getOrThrow()
            .mapNotNull {
                // Only Created statuses carry a cloudId, so any other status is dropped by
                // mapNotNull instead of being treated as a failure.
                when (val status = it.status) {
                    is ProvisioningStatus.Created -> status.cloudId to it
                    else -> null
                }
            }
    }

    /**
     * A suspending call that waits for the account with `accountId` to contain workspaces for
     * all cloudIds in `expectedCloudIds`
     */
    private suspend fun updateWorkspacesForAccount(accountId: String, expectedCloudIds: List<CloudId>) {
        val startTime = currentTimeMillis()

        // Elapsed time is measured with the injected clock rather than system time.
        fun duration(): Duration = (currentTimeMillis() - startTime).toDuration(DurationUnit.MILLISECONDS)

        // get timeouts
        val account = authInternal.getAccount(accountId)
        // When the account is not found, the PROD timeouts are used.
        val environment = account?.authEnvironment ?: AuthEnvironment.PROD
        val timeouts = dynamicConfig.getTimeouts(environment).refreshSites

        while (true) {
            // check for cancellation
            if (!coroutineContext.isActive) {
                return
            }

            // Each pass fetches a fresh account, so workspaces that show up between passes are
            // counted.
            val account = refreshSiteInAccount(accountId)
            val cloudIds = account.allWorkspaces.map { it.cloudId }
            // For example, if the expected ids are [A, B] and the account shows workspaces [A, C],
            // the remaining list is [B] and the loop keeps waiting.
            val remainingCloudIds = expectedCloudIds.filterNot { cloudIds.contains(it) }

            if (remainingCloudIds.isEmpty()) {
                // all cloudIds are found, we can now return
                return
            }

            // This check comes after the refresh, so at least one refresh always runs, and a pass
            // that finds every id returns even if the timeout has already passed.
            if (duration() > timeouts.timeout) {
                val cloudIdsAsString = remainingCloudIds.joinToString(",") { it.value }
                // The elapsed time is read again here, so the reported milliseconds can be
                // slightly higher than the value just compared.
                val timeoutMillis = duration()
                    .inWholeMilliseconds
                authAnalytics.taskAbort(AuthTaskId.REFRESH_SITES, "Timed out after $timeoutMillis ms")
                throw ValidationError(
                    ValidationError.Type.SITE_CREATION_FAILED,
                    null,
                    "Could not find workspaces for sites: $cloudIdsAsString",
                    errorCategory = ErrorCategory.Contract(Dependency.siteCreationRest)
                )
            }
            // Waits one poll interval between refreshes; delay is a suspension point, so a
            // cancelled coroutine stops here with a cancellation exception.
            delay(timeouts.pollInterval)
        }
    }

    private suspend fun refreshSiteInAccount(accountId: String): AuthAccount {
        return runCatching {
            val task = authInternal.refreshSitesAndProfileForLoggedInAccount(accountId)
            // Suspends until the Rx task that refreshes the account's sites and profile delivers
            // the updated account.
            task.await()
        }
            .throwIfCancelled { authAnalytics.taskAbort(AuthTaskId.REFRESH_SITES) }
            .recoverCatching { throw ValidationError(networkManager, it, Dependency.accessibleProductsRest) }
            .onFailure { authAnalytics.taskFail(AuthTaskId.REFRESH_SITES, throwable = it) }
            .getOrThrow()
    }

    /**
     * The records are removed one at a time in order; if one call fails, the records before it are
     * already gone and the rest remain.
     */
    private suspend fun removeSitesFromState(newSites: List<SitePendingCreation>) {
        runCatching {
            newSites.forEach {
                removeSiteProvisioning(it)
            }
        }
            .throwIfCancelled { authAnalytics.taskAbort(AuthTaskId.REFRESH_SITES) }
            .recoverCatching { throw ValidationError(networkManager, it, Dependency.dataKit) }
            .onFailure { authAnalytics.taskFail(AuthTaskId.REFRESH_SITES, throwable = it) }
            .getOrThrow()
    }
}
