/*
 * Returns the API integration text view from the create-alert binding, the view type that
 * ApiIntegrationTextBinder accepts.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTextView

internal object ApiIntegrationTextSelector : (ActivityCreateAlertBinding) -> OGTextView {

    override fun invoke(binding: ActivityCreateAlertBinding): OGTextView {
        return binding.apiIntegrationTextview
    }
}
