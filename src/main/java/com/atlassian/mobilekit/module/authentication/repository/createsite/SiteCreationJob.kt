/*
 * Provisions a site under the given name and routes the outcome. On success, trackSiteCreation
 * receives the request id and the provisioning result. On failure, handleError receives a
 * site-creation-failed terminate reason and a ValidationError with the Internal category.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled

internal suspend fun CreateSiteRepository.runSiteCreation(
    requestId: String,
    stateData: CreateSiteFlowData,
    siteName: String
) {
    val result = runCatching {
        provisionSite(
            siteName,
            stateData.consentConfiguration?.let {
                // Consent is built only when a consent configuration was loaded; otherwise
                // provisionSite receives null consent.
                buildProvisioningConsent(it, stateData.usersChoiceOnMarketingCommunicationOptIn)
            },
            LocalAccountId(requestId),
            stateData.request.selectedDomain.authEnvironment
        )
    }.throwIfCancelled()
    result.onSuccess {
        trackSiteCreation(
            requestId,
            it
        )
    }.onFailure { throwable ->
        // Keep the original error type when provisioning already failed with a validation error.
        val errorType = (throwable as? ValidationError)?.errorType ?: ValidationError.Type.UNKNOWN_ERROR
        // For example, an IOException becomes UNKNOWN_ERROR, while a ValidationError keeps its own
        // type. In both cases the throwable itself is passed along, and CreateSite is reported as
        // the step that failed.
        handleError(
            requestId,
            CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED,
            ValidationError(errorType, throwable, null, errorCategory = ErrorCategory.Internal),
            "Could not complete the SiteCreation COFS call successfully",
            CreateSite
        )
    }
}
