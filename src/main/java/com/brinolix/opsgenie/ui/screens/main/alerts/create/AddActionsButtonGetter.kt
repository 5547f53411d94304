/*
 * A stateless lookup that returns the add-actions button from a create-alert view binding, so one
 * shared object can serve every binding.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding

internal object AddActionsButtonGetter : (ActivityCreateAlertBinding) -> AppCompatButton {
    override fun invoke(binding: ActivityCreateAlertBinding) = binding.addActionsButton
}
