/*
 * Sets up a single-choice priority picker that lists every Priority description in enum
 * declaration order, preselects selectedPosition and routes clicks to PriorityItemSelected.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.Priority

internal class PriorityDialogBuilder(
        private val selectedPosition: Int,
        private val onNewPrioritySelected: (Priority) -> Unit
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.title(res = R.string.choose_priority)
        // List positions here match Priority.values() indexes, which PriorityItemSelected relies
        // on. selectedPosition goes to both the dialog and the handler, so a tap on the row that
        // is already selected can be skipped.
        dialog.listItemsSingleChoice(
                items = Priority.values().map { it.description },
                initialSelection = selectedPosition,
                selection = PriorityItemSelected(
                        selectedPosition = selectedPosition,
                        onNewPrioritySelected = onNewPrioritySelected
                )
        )
        dialog.positiveButton(text = "OK")
        dialog.negativeButton(text = "CANCEL")
    }
}
