/*
 * Writes an entity string into the text field by delegating to setTextIfChanged rather than
 * setting the text directly.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.opsgenie.util.extentions.setTextIfChanged

object EntityTextUpdater : (OGEditText, String) -> Unit {
    override fun invoke(view: OGEditText, text: String) = view.setTextIfChanged(text)
}
