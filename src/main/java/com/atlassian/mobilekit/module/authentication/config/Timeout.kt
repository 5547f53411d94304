/*
 * Immutable pair of Duration values: an overall timeout and a poll interval.
 */
package com.atlassian.mobilekit.module.authentication.config

import kotlin.time.Duration

data class Timeout(
    val timeout: Duration,
    val pollInterval: Duration
)
