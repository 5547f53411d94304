/*
 * Sets up a MaterialDialog as a yes/cancel confirmation: the message becomes the title, and only
 * the positive button runs onConfirm.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R

internal class ConfirmationDialogBuilder(
        private val message: String,
        private val onConfirm: () -> Unit
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = message)
        dialog.positiveButton(res = R.string.dialog_yes, click = { onConfirm() })
        dialog.negativeButton(res = R.string.dialog_cancel)
    }
}
