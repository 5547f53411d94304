/*
 * Polls the provisioning status of a pending site until it is completed or a timeout set per auth
 * environment runs out. Each round first refreshes the account's provisioning sites, then rereads
 * the site from the repository. On completion it adds the provisioned sites to the account and
 * returns the site. Every exit reports to one analytics task: success, abort on timeout or
 * cancellation, and failure otherwise.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning
import com.atlassian.mobilekit.module.authentication.createsite.isCompleted
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId.TRACK_SITE_PROVISIONING_STATUS
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class WatchSiteProvisioningImpl @Inject constructor(
    private val updateProvisioningSitesForAccount: UpdateProvisioningSitesForAccount,
    private val addProvisionedSitesToAccount: RetrieveProvisionedSitesForAccount,
    private val authAnalytics: AuthAnalytics,
    private val networkManager: NetworkManager,
    private val repo: ProvisioningStateRepository,
    private val dynamicConfig: DynamicConfig,
    private val currentTimeMillis: CurrentTimeMillis,
    private val authInternal: AuthInternalApi
) : WatchSiteProvisioning {

    /**
     * Worked example: with a 60 s timeout and a 5 s poll interval, there are about twelve rounds,
     * fewer if the calls are slow. The timeout is checked only before each round, so one slow
     * round can run past it.
     */
    override suspend fun invoke(id: ProvisioningId): SitePendingCreation {
        authAnalytics.taskStart(TRACK_SITE_PROVISIONING_STATUS)

        // The start time is taken before the first read, so the time spent on that read also
        // counts against the timeout.
        val start = currentTimeMillis()
        // The first read fails fast for an unknown id, before any polling starts. It also supplies
        // the local account id that each update needs.
        var site = getSite(id)
        val localId = site.localAccountId

        val account = authInternal.getAccount(localId.value)
        // If no account matches the local id, the PROD timeouts apply.
        val authEnv = account?.authEnvironment ?: AuthEnvironment.PROD

        val timeConfig = dynamicConfig.getTimeouts(authEnv).createSite
        
        // This gives the milliseconds since the start time as a Duration, so it can be compared
        // with the timeout and the poll interval.
        val elapsedSince = { start: Long -> (currentTimeMillis() - start).toDuration(DurationUnit.MILLISECONDS) }

        // Poll until the site is provisioned or the configured timeout elapses
        while (elapsedSince(start) < timeConfig.timeout) {
            // The update runs before the read, so the repository holds the latest status when it
            // is checked.
            updateSite(localId)
            site = getSite(id)
            if (site.status.isCompleted) {
                authAnalytics.taskSuccess(
                    TRACK_SITE_PROVISIONING_STATUS,
                    mapOf("duration" to elapsedSince(start).inWholeMilliseconds)
                )
                // The success event is logged before this call. If this call throws, success has
                // already been reported and the site is not returned.
                addProvisionedSitesToAccount(site.localAccountId.value)
                return site
            }
            // delay suspends without blocking the thread, and the coroutine can be cancelled while
            // it waits.
            delay(timeConfig.pollInterval)
        }
        // Elapsed time is measured separately here and in the exception message, so the two values
        // may differ slightly.
        authAnalytics.taskAbort(TRACK_SITE_PROVISIONING_STATUS, "Timed out after ${elapsedSince(start).inWholeMilliseconds} ms")
        throw ValidationError(
            ValidationError.Type.SITE_TRACKING_FAILED,
            null,
            "site provisioning timed out after ${elapsedSince(start).inWholeMilliseconds} ms",
            errorCategory = ErrorCategory.Contract(Dependency.siteCreationProgressRest)
        )
    }

    /**
     * A lookup failure is turned into a ValidationError that names dataKit and is reported as a
     * task failure. A null lookup result is not a failure and goes to couldNotFindSite.
     */
    private suspend fun getSite(id: ProvisioningId): SitePendingCreation {
        return runCatching { repo.getProvisioningSite(id) }
            .throwIfCancelled { authAnalytics.taskAbort(TRACK_SITE_PROVISIONING_STATUS) }
            .recoverCatching { throw ValidationError(networkManager, it, Dependency.dataKit) }
            .onFailure { authAnalytics.taskFail(TRACK_SITE_PROVISIONING_STATUS, throwable = it) }
            .getOrThrow()
            ?: couldNotFindSite(id)
    }

    /**
     * This follows the same error chain as getSite, but blames siteCreationProgressRest. The
     * refreshed data is read back through the repository, not returned from here.
     */
    private suspend fun updateSite(localAccountId: LocalAccountId) {
        runCatching { updateProvisioningSitesForAccount(localAccountId) }
            .throwIfCancelled { authAnalytics.taskAbort(TRACK_SITE_PROVISIONING_STATUS) }
            .recoverCatching { throw ValidationError(networkManager, it, Dependency.siteCreationProgressRest) }
            .onFailure { authAnalytics.taskFail(TRACK_SITE_PROVISIONING_STATUS, throwable = it) }
            .getOrThrow()
    }

    /**
     * The Nothing return type lets this call stand after the elvis operator in getSite.
     */
    private fun couldNotFindSite(id: ProvisioningId): Nothing {
        authAnalytics.taskFail(
            TRACK_SITE_PROVISIONING_STATUS,
            "Could not find site with provisioning id: $id after update"
        )

        throw ValidationError(
            ValidationError.Type.UNKNOWN_ERROR,
            null,
            null,
            errorCategory = ErrorCategory.Contract(Dependency.siteCreationProgressRest)
        )
    }
}
