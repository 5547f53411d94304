/*
 * Configures the priority picker as a single-choice list of every Priority's description. It
 * preselects the current position and hands the confirmed choice to PriorityItemSelectedListener.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.Priority

class PriorityDialogSetup constructor( private val selectedPosition: Int, private val activity: CreateAlertActivity): Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        // With waitForPositiveButton true, the selection callback runs only after OK is pressed.
        // List positions follow Priority.values() order, which the listener relies on to map an
        // index back.
        dialog.title(R.string.choose_priority)
            .listItemsSingleChoice(items = Priority.values().map { it.description }, initialSelection = selectedPosition, waitForPositiveButton = true,
                selection = PriorityItemSelectedListener(selectedPosition, activity)
            )
            .positiveButton(text = "OK")
            .negativeButton(text = "CANCEL")
    }
}
