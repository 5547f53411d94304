/*
 * Pairs an on-call flag with a list of schedule strings.
 */
package com.brinolix.opsgenie.domain.model

data class OnCall(
    val isOnCall: Boolean,
    val schedules: List<String>,
)
