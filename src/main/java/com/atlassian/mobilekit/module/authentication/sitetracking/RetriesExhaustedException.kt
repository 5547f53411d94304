/*
 * Thrown when retries hit their upper limit; the message embeds the possibly null uri.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

internal class RetriesExhaustedException(val uri: String?) :
    RuntimeException("Retries upper limit reached $uri")
