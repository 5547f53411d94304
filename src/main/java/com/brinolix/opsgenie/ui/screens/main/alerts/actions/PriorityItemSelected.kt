/*
 * Maps a clicked list position to a Priority and reports it only when the position differs from
 * the one that was already selected.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.domain.model.Priority

internal class PriorityItemSelected(
        private val selectedPosition: Int,
        private val onNewPrioritySelected: (Priority) -> Unit
) : (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // For example, with selectedPosition 2, a tap on index 2 does nothing, while index 0
        // reports Priority.values()[0].
        if (selectedPosition != index) {
            val newPriority = Priority.values()[index]
            onNewPrioritySelected.invoke(newPriority)
        }
    }
}
