/*
 * Adapts a no-argument callback to a dialog click listener that ignores the dialog and only runs
 * the callback.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.afollestad.materialdialogs.MaterialDialog

class ConfirmDialogPositiveListener(private val onConfirm: () -> Unit) :
    Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        this.onConfirm()
    }

}
