/*
 * Reads the list of Recipient objects from the create-alert state so they can be shown as tags.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.domain.model.Recipient

object RecipientsStateSelector : (CreateAlertState) -> List<Recipient> {
    override fun invoke(state: CreateAlertState): List<Recipient> = state.recipients
}
