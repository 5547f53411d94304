/*
 * Refreshes the saved status of one site being provisioned. It loads the stored record and stops
 * early when the record is missing or already completed. Otherwise it gets a token for the
 * record's account, fetches the status from the record's status URL through the data source
 * registered for the service, and saves a copy of the record with that status. Every stage wraps
 * failures in ValidationError and reports taskFail, and the block given to throwIfCancelled
 * reports taskAbort.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus.Result
import com.atlassian.mobilekit.module.authentication.createsite.isCompleted
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import javax.inject.Inject

class UpdateProvisioningSiteStatusImpl @Inject constructor(
    private val authAnalytics: AuthAnalytics,
    private val networkManager: NetworkManager,
    private val repository: ProvisioningStateRepository,
    private val authInternalApi: AuthInternalApi,
    private val provisioningStatusDataSource: Map<String, @JvmSuppressWildcards ProvisioningStatusDataSource>
) : UpdateProvisioningSiteStatus {

    override suspend operator fun invoke(id: ProvisioningId): Result {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)

        val siteCreation = repository.getProvisioningSite(id)
        // A missing record is reported to analytics as a successful task, not a failure, and
        // returns NotFound.
        if (siteCreation == null) {
            authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
            return Result.NotFound
        }
        // Completed records are never fetched again, so no token or network call is made for them.
        if (siteCreation.status.isCompleted) {
            authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
            return Result.Success
        }

        val authTokens = getFreshTokenIfRequired(siteCreation.localAccountId)
        // A service with no registered data source throws IllegalArgumentException inside this
        // runCatching, so it also ends up as a ValidationError tagged siteCreationProgressRest.
        val provisioningStatus = runCatching {
            getProvisioningSiteStatus(
                authTokens,
                siteCreation.statusUrl,
                id.service.id
            )
        }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
        }.recoverCatching { throwable ->
            throw ValidationError(
                networkManager, throwable, Dependency.siteCreationProgressRest
            )
        }.onFailure { error ->
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS, throwable = error)
        }.getOrThrow()

        // Save failures are tagged with Dependency.dataKit rather than the REST dependency, which
        // separates storage errors from fetch errors.
        return runCatching {
            repository.save(siteCreation.copy(status = provisioningStatus))
        }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
        }.recoverCatching { throwable ->
            throw ValidationError(networkManager, throwable, Dependency.dataKit)
        }.map {
            // The value returned by save is discarded; only the absence of an exception decides
            // Success.
            Result.Success
        }.onFailure { error ->
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS, throwable = error)
        }.onSuccess {
            // taskSuccess is reported only after the save succeeds, so a fetch that succeeds but
            // fails to save is counted as a failure.
            authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
        }.getOrThrow()
    }

    private suspend fun getProvisioningSiteStatus(
        tokens: AuthToken,
        url: String,
        service: String
    ): ProvisioningStatus {
        // The map is keyed by id.service.id, so each service needs its own entry.
        val provisioningStatusDataSource = provisioningStatusDataSource[service] ?: throw IllegalArgumentException(
            "No provisioning status data source for service: $service"
        )
        return provisioningStatusDataSource.getProvisioningStatus(
            tokens,
            url
        )
    }

    /**
     * Token failures are wrapped with a null dependency, and taskFail is reported here before the
     * exception leaves invoke.
     */
    private suspend fun getFreshTokenIfRequired(userId: LocalAccountId): AuthToken =
        runCatching {
            authInternalApi.getFreshTokenIfRequired(userId)
        }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
        }.recoverCatching { throwable ->
            throw ValidationError(networkManager, throwable, null)
        }.onFailure { error ->
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS, throwable = error)
        }.getOrThrow()

    /**
     * Passes TAG along with the account id's value and suspends until the returned stream yields a
     * token.
     */
    private suspend fun AuthInternalApi.getFreshTokenIfRequired(accountId: LocalAccountId): AuthToken =
        getFreshTokenIfRequiredForStoredAccount(accountId.value, TAG).await()

    private companion object {
        private const val TAG = "UpdateProvisioningSiteStatus"
    }
}
