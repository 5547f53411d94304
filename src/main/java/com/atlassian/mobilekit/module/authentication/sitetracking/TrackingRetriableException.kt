/*
 * Has no message or cause; only its type tells callers the failure is retriable.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

internal class TrackingRetriableException : RuntimeException()
