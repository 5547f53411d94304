/*
 * Adapts a no-argument action to a MaterialDialog callback by running onConfirm and ignoring the
 * dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.afollestad.materialdialogs.MaterialDialog

internal class ConfirmationDialogHandler(
    private val onConfirm: () -> Unit,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        onConfirm()
    }
}
