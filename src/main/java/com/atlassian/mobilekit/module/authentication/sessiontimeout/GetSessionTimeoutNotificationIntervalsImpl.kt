/*
 * Takes notification intervals from the first ServiceLoader provider returning a non-empty list,
 * or else from the @Default source, then removes duplicates and sorts them longest first. It
 * throws IllegalArgumentException when the result is empty or holds a zero value.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.di.Default

import java.util.ServiceLoader

import javax.inject.Inject

class GetSessionTimeoutNotificationIntervalsImpl
@Inject
constructor(
    @Default private val getDefaultSessionTimeoutIntervals: GetSessionTimeoutNotificationIntervals
) : GetSessionTimeoutNotificationIntervals {

    override fun invoke(): List<Interval> =
        getSessionTimeoutIntervalServices
            .map { it() }.firstOrNull { it.isNotEmpty() }
            .let { it ?: getDefaultSessionTimeoutIntervals() }
            .distinct()
            .sortedByDescending { it.inWholeMilliseconds }
            .apply {
                require(isNotEmpty()) { "Notification intervals cannot be empty" }
                forEach { interval ->
                    require(interval.value > 0uL) { "Notification interval value must be greater than 0" }
                }
            }

    companion object {
        private val getSessionTimeoutIntervalServices = ServiceLoader.load(GetSessionTimeoutNotificationIntervals::class.java)
    }
}
