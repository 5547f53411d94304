/*
 * Fetches the consent form configuration for a request, then stores it in the flow data with a
 * newly built screen status. A NotFound result becomes a null consent configuration rather than an
 * error. Cancellation is rethrown, and any other failure, including one thrown by updateAsync,
 * goes to handleError on the main dispatcher.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun CreateSiteRepository.runLoadConsentAndConfiguration(request: CreateSiteRequest) {
    runCatching {
        val consentFormConfiguration = getConsentFormConfiguration(
            request.requestId,
            request.selectedDomain.authEnvironment,
        ).let { result ->
            when (result){
                is GetConsentFormConfiguration.Result.Success -> result.value
                is GetConsentFormConfiguration.Result.NotFound -> null
            }
        }

        // The status is built inside the update lambda, so it uses the createSiteConfiguration
        // held when the update runs rather than a value read earlier.
        updateAsync(request.requestId) {
            it.copy(
                status = buildShowCreateSiteScreenStatus(
                    request,
                    it.createSiteConfiguration,
                    consentFormConfiguration
                ),
                consentConfiguration = consentFormConfiguration
            )
        }
    }.onFailure { throwable ->
        if (throwable is CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being reported as a
            // consent loading failure.
            throw throwable
        } else {
            // The error is attributed to Dependency.consentHub, and ShowLoadingConsent is passed
            // as the status at the point of failure.
            withContext(mainDispatcher) {
                handleError(
                    request.requestId,
                    null,
                    ValidationError(networkManager, throwable, Dependency.consentHub),
                    "CreateSiteRepository load consent and configuration failed",
                    ShowLoadingConsent,
                )
            }
        }
    }
}
