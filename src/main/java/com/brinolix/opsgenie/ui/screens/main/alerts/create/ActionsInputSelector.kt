/*
 * Picks the actions tag group out of the create-alert binding so that renderers can be attached to
 * that view.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

object ActionsInputSelector : (ActivityCreateAlertBinding) -> OGTagGroup {
    override fun invoke(binding: ActivityCreateAlertBinding): OGTagGroup = binding.actionsInput
}
