package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.opsgenie.util.extentions.setTextIfChanged

/**
 * Writes the selected state alias back into the edit text.
 */
internal object AliasUpdater : (OGEditText, String) -> Unit {
    override fun invoke(view: OGEditText, alias: String) {
        view.setTextIfChanged(alias)
    }
}
