/*
 * Signals failed site creation, keeping the uri and the raw response text.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

internal class SiteCreationException(val uri: String?, val response: String) :
    IllegalStateException("Could not create site: $uri -> $response")
