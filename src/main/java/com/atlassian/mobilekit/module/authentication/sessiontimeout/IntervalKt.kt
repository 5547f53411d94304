@file:JvmName("IntervalKt")

package com.atlassian.mobilekit.module.authentication.sessiontimeout

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Creates an [Interval] object from the string representation.
 *
 * Here are some examples:
 *   - `37m` - 37 minutes
 *   - `13h` - 13 hours
 *   - `1d` - 1 day
 *
 * @throws IllegalArgumentException if the input is malformed
 */
internal fun String.toInterval(): Interval {
    // At least one digit plus a one-character unit suffix.
    require(length >= 2) { "Input too short. Must be at least 2 characters" }

    val unit = takeLast(1).toUnit()
    val value = dropLast(1)
    // Rejects signs, spaces and decimal points, so the value can only be non-negative.
    require(value.all { it.isDigit() }) { "Interval value must only contain digits" }

    // Values too large for ULong make toULong throw NumberFormatException, an
    // IllegalArgumentException.
    return Interval(value.toULong(), unit)
}

/**
 * The number of milliseconds that this interval represents.
 */
internal val Interval.inWholeMilliseconds: Long
    get() {
        val durationUnit = when (unit) {
            Interval.Unit.MINUTES -> DurationUnit.MINUTES
            Interval.Unit.HOURS -> DurationUnit.HOURS
            Interval.Unit.DAYS -> DurationUnit.DAYS
        }
        // For example, 2h gives 2 × 3,600,000 = 7,200,000 milliseconds.
        return value.toLong().toDuration(durationUnit).inWholeMilliseconds
    }

/**
 * Matching is case-sensitive, so "1D" is rejected.
 */
private fun String.toUnit() = when (this) {
    Interval.Unit.SUFFIX_MINUTES -> Interval.Unit.MINUTES
    Interval.Unit.SUFFIX_HOURS -> Interval.Unit.HOURS
    Interval.Unit.SUFFIX_DAYS -> Interval.Unit.DAYS
    else -> throw IllegalArgumentException("Invalid interval unit: $this")
}
