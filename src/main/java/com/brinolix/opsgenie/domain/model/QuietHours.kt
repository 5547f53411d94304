/*
 * Quiet hours settings; every field is nullable, and enabled can change in place.
 */
package com.brinolix.opsgenie.domain.model

data class QuietHours(
    val appliedTimeZone: String?,
    var enabled: Boolean?,
    val timeRestrictions: List<TimeRestriction>?
)
