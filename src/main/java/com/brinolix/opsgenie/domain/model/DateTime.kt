/*
 * Holds a moment split into three text parts and joins them for display.
 */
package com.brinolix.opsgenie.domain.model

data class DateTime(
    val hourMinute: String?,
    val monthDay: String?,
    val year: String?
) {
    override fun toString(): String {
        // A single missing part yields an empty string, never a partial value; otherwise the
        // output reads monthDay, comma, year, then hourMinute.
        return if (hourMinute != null && monthDay != null && year != null) {
            "$monthDay, $year $hourMinute"
        } else ""
    }
}
