/*
 * Wraps any other tracking error as its cause, tagged with the uri.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

internal class UnknownTrackingException(val uri: String?, error: Throwable) :
    RuntimeException("Unknown exception for $uri", error)
