/*
 * Sink for request outcomes: completions carry a path and attributes, and failures also carry an
 * optional cause.
 */
package com.atlassian.mobilekit.module.authentication.rest

@Suppress(names = ["OVERRIDE_BY_INLINE"])
interface NetworkRequestTracker {

    fun trackRequestCompleted(
        path: String,
        attrs: Map<String, Any>
    )

    fun trackRequestFailed(
        path: String,
        attrs: Map<String, Any>,
        cause: Throwable?
    )
}
