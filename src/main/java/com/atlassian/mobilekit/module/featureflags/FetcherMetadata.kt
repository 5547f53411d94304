/*
 * Carries the client name and version, plus an optional flags version, visibility and fetch cause
 * that default to null.
 */
package com.atlassian.mobilekit.module.featureflags

data class FetcherMetadata(
    val clientName: String,
    val clientVersion: String,
    val featureFlagsVersion: String? = null,
    val visibility: Visibility? = null,
    val cause: Cause? = null
) {
    enum class Visibility {
        VISIBLE, HIDDEN
    }

    enum class Cause {
        INITIALIZATION, POLLING, MANUAL
    }
}
