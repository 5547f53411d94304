package com.atlassian.mobilekit.module.featureflags

import com.atlassian.mobilekit.model.Result

/**
 * Fetches the flags of one user; called off the main thread.
 */
interface FeatureFlagFetcher {
    fun fetch(metadata: FetcherMetadata): Result<FetcherResponse>
}
