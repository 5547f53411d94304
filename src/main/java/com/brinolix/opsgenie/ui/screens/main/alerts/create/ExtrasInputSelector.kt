/*
 * Returns the extras tag group from the create-alert binding, the OGTagGroup type that the extras
 * binders take as input.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

internal object ExtrasInputSelector : (ActivityCreateAlertBinding) -> OGTagGroup {

    override fun invoke(binding: ActivityCreateAlertBinding): OGTagGroup {
        return binding.extrasInput
    }
}
