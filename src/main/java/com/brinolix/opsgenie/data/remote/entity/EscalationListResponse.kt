/*
 * Carries the list of escalations from a response body.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Escalation

data class EscalationListResponse(
    val escalations: List<Escalation>,
)
