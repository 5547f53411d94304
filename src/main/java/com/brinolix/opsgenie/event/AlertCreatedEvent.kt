package com.brinolix.opsgenie.event

import com.brinolix.opsgenie.domain.model.Alert

/**
 * Wraps the created Alert so subscribers can read it directly.
 */
class AlertCreatedEvent(
    val alert: Alert
)
