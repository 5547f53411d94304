/*
 * Describes a schedule with its rules, time zone and enabled flag; description and teamId may be
 * null, and timestamps are Double.
 */
package com.brinolix.opsgenie.domain.model

data class WhoIsOnCallSchedule(
    val insertedAt: Double,
    val updatedAt: Double,
    val customerId: String,
    val id: String,
    val description: String?,
    val name: String,
    val teamId: String?,
    val enabled: Boolean,
    val timeZone: String,
    val rules: List<WhoIsOnCallRule>,
    val historyVersion: Int
)
