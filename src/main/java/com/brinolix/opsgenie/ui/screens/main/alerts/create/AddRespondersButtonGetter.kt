/*
 * A stateless lookup that returns the add-responders button from a create-alert binding, typed as
 * AppCompatButton so that button-taking binders and setters accept it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding

internal object AddRespondersButtonGetter : (ActivityCreateAlertBinding) -> AppCompatButton {
    override fun invoke(binding: ActivityCreateAlertBinding) = binding.addRespondersButton
}
