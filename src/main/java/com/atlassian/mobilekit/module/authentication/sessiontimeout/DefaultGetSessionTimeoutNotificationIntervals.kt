/*
 * Supplies notification intervals from dynamic config, falling back to DEFAULT_INTERVALS when
 * reading the config throws or yields an empty list.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig

import javax.inject.Inject

class DefaultGetSessionTimeoutNotificationIntervals
@Inject
constructor(
    private val dynamicConfig: DynamicConfig
) : GetSessionTimeoutNotificationIntervals {

    override operator fun invoke(): List<Interval> =
        runCatching {
            dynamicConfig.getSessionTimeoutConfig().intervals.takeUnless(List<Interval>::isEmpty)
        }.getOrNull() ?: DEFAULT_INTERVALS

    companion object {
        /**
         * The fallback list holds twelve hours and fifteen minutes, used whenever config throws or
         * is empty.
         */
        val DEFAULT_INTERVALS = listOf(
            Interval(
                value = 12uL,
                unit = Interval.Unit.HOURS
            ),
            Interval(
                value = 15uL,
                unit = Interval.Unit.MINUTES
            )
        )
    }
}
