package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A value object representing a non-negative integer period of time.
 *
 * @property value the numeric portion of the interval
 * @property unit the unit representing the type interval (ex. minute, hour, day)
 */
@Parcelize
data class Interval internal constructor(
    val value: ULong,
    val unit: Unit
) : Parcelable {
    /**
     * @property SUFFIX_MINUTES the string suffix for minutes
     * @property SUFFIX_HOURS the string suffix for hours
     * @property SUFFIX_DAYS the string suffix for days
     */
    enum class Unit {
        MINUTES,
        HOURS,
        DAYS;

        companion object {
            const val SUFFIX_MINUTES = "m"
            const val SUFFIX_HOURS = "h"
            const val SUFFIX_DAYS = "d"
        }

        /**
         * These suffixes must stay in step with the parser in IntervalKt, which maps them back to
         * units.
         */
        override fun toString() = when (this) {
            MINUTES -> SUFFIX_MINUTES
            HOURS -> SUFFIX_HOURS
            DAYS -> SUFFIX_DAYS
        }
    }

    /**
     * Produces the same form toInterval parses, e.g. value 37 with MINUTES gives "37m".
     */
    override fun toString() = "$value$unit"
}
