/*
 * Wraps a failure from joining a site, keeping it as the cause.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

internal class JoinSiteException(val throwable: Throwable) : RuntimeException(throwable)
