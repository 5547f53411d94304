/*
 * Holds one period's data; every field, including the PeriodType, is nullable.
 */
package com.brinolix.opsgenie.domain.model

data class Period(
    val recipientLabel: String?,
    val st: Long?,
    val fromUser: String?,
    val schedules: List<String>?,
    val recipient: String?,
    val type: PeriodType?,
    val et: Long?
)
