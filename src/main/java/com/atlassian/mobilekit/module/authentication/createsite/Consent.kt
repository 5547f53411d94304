/*
 * Pairs a consent key and its display text with whether it was granted.
 */
package com.atlassian.mobilekit.module.authentication.createsite

data class Consent(
    val key: String,
    val displayText: String,
    val granted: Boolean
)
