/*
 * Maps an alert to its id, for code that needs one CharSequence per alert.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.brinolix.opsgenie.domain.model.Alert

internal object AlertIdSelector : (Alert) -> CharSequence {
    override fun invoke(alert: Alert): CharSequence {
        return alert.id
    }
}
