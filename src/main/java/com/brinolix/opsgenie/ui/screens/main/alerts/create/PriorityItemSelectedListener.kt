/*
 * Applies the confirmed priority choice from the dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.domain.model.Priority

class PriorityItemSelectedListener constructor(private val selectedPosition: Int, private val activity: CreateAlertActivity) :
    Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // Re-picking the current position is a no-op. Otherwise the index maps into
        // Priority.values() in dialog order, so index 0 gives the first constant.
        if (selectedPosition != index) {
            activity.viewModel.setPriority(Priority.values()[index])
        }
    }
}
