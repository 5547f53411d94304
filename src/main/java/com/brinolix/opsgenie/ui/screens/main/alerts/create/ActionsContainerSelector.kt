/*
 * Picks the actions container layout out of the create-alert view binding, so a binder can attach
 * visibility updates to it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.constraintlayout.widget.ConstraintLayout
import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding

internal object ActionsContainerSelector : (ActivityCreateAlertBinding) -> ConstraintLayout {

    override fun invoke(binding: ActivityCreateAlertBinding): ConstraintLayout {
        return binding.actionsContainer
    }
}
