package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.opsgenie.util.extentions.setTextIfChanged

/**
 * Writes the selected state description back into the edit text.
 */
internal object DescriptionUpdater : (OGEditText, String) -> Unit {
    override fun invoke(view: OGEditText, description: String) {
        view.setTextIfChanged(description)
    }
}
