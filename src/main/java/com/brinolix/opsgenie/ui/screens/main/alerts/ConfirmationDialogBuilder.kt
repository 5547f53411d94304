/*
 * Configures a MaterialDialog as an OK and cancel confirmation. The message is shown as the title,
 * OK runs the callback through ConfirmDialogPositiveListener, and cancel is given no click action.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R

class ConfirmationDialogBuilder(
    private val message: String,
    private val onConfirm: () -> Unit
) : Function1<MaterialDialog, Unit> {
    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.title(null, message)

        materialDialog.positiveButton(R.string.ok, click = ConfirmDialogPositiveListener(onConfirm))
        materialDialog.negativeButton(R.string.dialog_cancel)
    }
}
