/*
 * Immutable holder of two separate Timeout settings, one each for createSite and refreshSites.
 */
package com.atlassian.mobilekit.module.authentication.config

data class Timeouts(
    val createSite: Timeout,
    val refreshSites: Timeout
)
