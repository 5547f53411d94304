/*
 * Holds one rotation interval with optional times and on-call users.
 */
package com.brinolix.opsgenie.domain.model

data class OnCallIntervalItem(
    val endTime: Double?,
    val endTimeFormatted: String?,
    val onCallUsers: List<OnCallUser>?,
    val rotationId: String?,
    val startTime: Double?,
    val startTimeFormatted: String?,
    val next: Boolean?
) {
    /**
     * A null flag counts as not next.
     */
    fun isNextOnCall() = next == true
}
