/*
 * Matches alerts by id, so any copy of the removed alert also matches.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.Alert

internal class RemovedAlertFilter(
    private val removedAlert: Alert
) : (Alert) -> Boolean {
    override fun invoke(it: Alert): Boolean {
        return it.id == removedAlert.id
    }
}
