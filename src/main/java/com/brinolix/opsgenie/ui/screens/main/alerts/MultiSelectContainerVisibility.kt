/*
 * Shows the multi-select actions container while options are present, and hides it with GONE,
 * freeing its layout space, when they are null.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

object MultiSelectContainerVisibility : (ConstraintLayout, AlertsMultiSelectOptions?) -> Unit {
    override fun invoke(
        container: ConstraintLayout,
        options: AlertsMultiSelectOptions?
    ) {
        container.visibility = if (options == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
