/*
 * Shows or hides a LinearLayout from a boolean flag.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.view.View
import android.widget.LinearLayout

internal object StatusPageFieldsVisibilitySetter : (LinearLayout, Boolean) -> Unit {
    override fun invoke(view: LinearLayout, visible: Boolean) {
        view.visibility = if (visible) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden status page fields take no layout space.
            View.GONE
        }
    }
}
