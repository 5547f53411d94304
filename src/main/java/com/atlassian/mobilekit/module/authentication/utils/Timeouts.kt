package com.atlassian.mobilekit.module.authentication.utils

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Timing values used while waiting on user input and remote state.
 */
data class Timeouts(
    /** The debounce time applied to user input */
    val uiDebounce: Duration = 0.8.seconds,

    /** The delay before refreshing, to allow for eventual consistency */
    val eventualConsistencyRefreshDelay: Duration = 1.seconds,

    /** The interval of time we check if a site was created yet, after init creating */
    val createSitePoll: Duration = 10.seconds
)
