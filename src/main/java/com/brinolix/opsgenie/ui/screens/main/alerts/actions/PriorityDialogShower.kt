/*
 * Shows the priority picker for a given Context. It creates a MaterialDialog and passes it to
 * showSafely with a PriorityDialogBuilder that carries the current position and the callback.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.domain.model.Priority

internal class PriorityDialogShower(
        private val selectedPosition: Int,
        private val onNewPrioritySelected: (Priority) -> Unit
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        MaterialDialog(context).showSafely(
                builder = PriorityDialogBuilder(
                        selectedPosition = selectedPosition,
                        onNewPrioritySelected = onNewPrioritySelected
                )
        )
    }
}
