/*
 * Immutable holder for a list of Interval values, stored in the order given.
 */
package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

data class SessionTimeoutConfig(
    val intervals: List<Interval>
)
