package com.brinolix.opsgenie.ui.screens.main.services.detail

import com.brinolix.opsgenie.domain.model.IncidentStatus
import com.brinolix.opsgenie.domain.model.ServiceStatusType

/**
 * Maps each status one-to-one to the incident status with the same name. The when must cover every
 * case.
 */
private fun ServiceStatusType.toIncidentStatus() = when (this) {
    ServiceStatusType.Open -> IncidentStatus.Open
    ServiceStatusType.Closed -> IncidentStatus.Closed
    ServiceStatusType.Resolved -> IncidentStatus.Resolved
}
