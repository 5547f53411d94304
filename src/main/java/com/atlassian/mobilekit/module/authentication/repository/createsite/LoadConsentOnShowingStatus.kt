/*
 * Asks the repository to load consent and configuration for the constructor's request, but only
 * when the observed status is ShowLoadingConsent.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

internal class LoadConsentOnShowingStatus(
    private val repository: CreateSiteRepository,
    private val request: CreateSiteRequest,
) : (CreateSiteFlowData) -> Unit {
    override fun invoke(stateData: CreateSiteFlowData) {
        if (stateData.status == ShowLoadingConsent) {
            repository.loadConsentAndConfiguration(request)
        }
    }
}
