/*
 * Replaces a request's flow data with a fresh value built from the constructor's request and state
 * data, ignoring the value passed in. The repository recomputes the status from the stored site
 * and consent configurations.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

internal class EntryExistsUpdate(
    private val request: CreateSiteRequest,
    private val repository: CreateSiteRepository,
    private val stateData: CreateSiteFlowData
) : (CreateSiteFlowData) -> CreateSiteFlowData {
    override fun invoke(old: CreateSiteFlowData): CreateSiteFlowData {
        // Fields not set here take CreateSiteFlowData's defaults, so values such as a stored site
        // name in old or stateData are dropped.
        return CreateSiteFlowData(
            request = request,
            status = repository.buildShowCreateSiteScreenStatus(
                request,
                stateData.createSiteConfiguration,
                stateData.consentConfiguration
            ),
            consentConfiguration = stateData.consentConfiguration,
            createSiteConfiguration = stateData.createSiteConfiguration,
        )
    }
}
