package com.atlassian.mobilekit.module.authentication.rest

@Suppress(names = ["OVERRIDE_BY_INLINE"])
internal interface NetworkRequestTracker {

    fun trackRequestCompleted(
        path: HttpPath,
        attrs: Map<out String, Any?>
    )

    /**
     * cause is null for HTTP error responses and set when the call threw.
     */
    fun trackRequestFailed(
        path: HttpPath,
        attrs: Map<out String, Any?>,
        cause: Throwable?
    )
}
