/*
 * Carries only the action type, with no source or alert. The init blocks of the source-specific
 * alert events post it.
 */
package com.brinolix.opsgenie.event

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

class AlertActionCompletedEvent(
    val action: AlertAvailableActionType
)
