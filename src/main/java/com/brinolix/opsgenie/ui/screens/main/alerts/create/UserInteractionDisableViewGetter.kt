/*
 * A stateless lookup that returns the user-interaction-disable view from a create-alert binding as
 * a plain View, so that view-wide setters accept it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.view.View
import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding

internal object UserInteractionDisableViewGetter :
    (ActivityCreateAlertBinding) -> View {
    override fun invoke(binding: ActivityCreateAlertBinding) = binding.userInteractionDisableView
}
