/*
 * Turns one site-status request into a ProvisioningStatus and wraps it in
 * PROVISIONING_PROGRESS_API analytics. getProvisioningStatus starts the task, awaits getSiteStatus
 * for the given tokens and URL, and then maps the response flags onto a status. A cancellation
 * runs the abort block, and any other error is reported as a fail and rethrown.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.legacy

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStatusDataSource
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await

import javax.inject.Inject

class CofsProvisioningStatusDataSource @Inject constructor(
    private val signUpUseCase: SignUpUseCases,
    private val authAnalytics: AuthAnalytics,
) : ProvisioningStatusDataSource {
    override suspend fun getProvisioningStatus(tokens: AuthToken, url: String): ProvisioningStatus {
        authAnalytics.taskStart(AuthTaskId.PROVISIONING_PROGRESS_API)
        // getOrThrow rethrows the request's failure after the analytics callbacks run, so the
        // caller sees the error rather than a status.
        val response = runCatching { signUpUseCase.getSiteStatus(tokens, url).await() }
            .throwIfCancelled { authAnalytics.taskAbort(AuthTaskId.PROVISIONING_PROGRESS_API) }
            .onFailure { authAnalytics.taskFail(AuthTaskId.PROVISIONING_PROGRESS_API, throwable = it) }
            .getOrThrow()

        // successful takes priority: successful=true gives Created whatever completed says,
        // successful=false with completed=false gives Creating, and successful=false with
        // completed=true gives Failed.
        return if (response.successful) {
            ProvisioningStatus.Created(CloudId(response.cloudId))
        } else {
            if (!response.completed) ProvisioningStatus.Creating
            else ProvisioningStatus.Failed
        }.also {
            // The success event carries the chosen status's toString under the "status" attribute,
            // so Creating and Failed are logged as successes too.
            authAnalytics.taskSuccess(AuthTaskId.PROVISIONING_PROGRESS_API, mapOf("status" to it.toString()))
        }
    }
}
