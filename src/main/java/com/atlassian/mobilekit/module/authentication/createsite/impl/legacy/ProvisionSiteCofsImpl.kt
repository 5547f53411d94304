package com.atlassian.mobilekit.module.authentication.createsite.impl.legacy

/**
 * Appends "/" only when missing, so "a" becomes "a/".
 */
private fun String.withTrailingSlash() = if (!endsWith("/")) "$this/" else this
