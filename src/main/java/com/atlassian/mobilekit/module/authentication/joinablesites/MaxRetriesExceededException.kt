/*
 * Signals that retries ran out and records which retry cause applied.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

internal class MaxRetriesExceededException(
    val retryCause: JoinableSiteRetryCause
) : RuntimeException()
