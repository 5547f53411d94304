/*
 * Writes state title text into the OGEditText only when it differs from what the field shows.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.opsgenie.util.extentions.setTextIfChanged

internal object StatusPageTitleTextUpdater : (OGEditText, String) -> Unit {
    override fun invoke(view: OGEditText, statusPageTitleText: String) {
        // A null field text compares unequal, so any state text, even "", is written.
        if (statusPageTitleText != view.text?.toString()) {
            view.setTextIfChanged(statusPageTitleText)
        }
    }
}
