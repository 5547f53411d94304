/*
 * Exception that keeps the uri and chains the unexpected error as cause.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

class UnknownTrackingException(val uri: String, error: Throwable) : RuntimeException("Unknown exception for $uri", error)
