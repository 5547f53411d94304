package com.atlassian.mobilekit.experiments.impl.service

import com.atlassian.mobilekit.experiments.impl.AtlassianIdentifier

/**
 * Interface for ExperimentFetcher
 */
internal interface ExperimentsFetcher {
    /**
     * Fetch the [ClientSdkResponse]
     */
    suspend fun fetchClientSdk(): Result<ClientSdkResponse>

    /**
     * Fetch the [ExperimentValuesResponse] for the given identifiers
     */
    suspend fun fetchExperimentValues(
        identifiers: Set<AtlassianIdentifier>,
        customAttributes: Map<String, Any>? = null
    ): Result<ExperimentValuesResponse>
}
