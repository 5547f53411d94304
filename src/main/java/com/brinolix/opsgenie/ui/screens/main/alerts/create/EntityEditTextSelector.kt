package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText

/**
 * Picks the entity field from the view binding, not from CreateAlertState.
 */
internal object EntityEditTextSelector :
    (ActivityCreateAlertBinding) -> OGEditText {
    override fun invoke(state: ActivityCreateAlertBinding): OGEditText {
        return state.entityEdittext
    }
}
