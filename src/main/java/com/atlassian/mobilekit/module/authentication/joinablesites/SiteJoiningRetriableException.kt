/*
 * Module-internal exception with no message, carrying only its retry cause.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

internal class SiteJoiningRetriableException(val retryCause: JoinableSiteRetryCause) : RuntimeException()
