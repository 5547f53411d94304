/*
 * Thrown when a site status response can't be processed; keeps the uri and the raw response text.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

internal class UnexpectedTrackingResponseException(
    val uri: String?,
    val response: String
) : IllegalStateException("Illegal state while processing site status response: $uri -> $response")
