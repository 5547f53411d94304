/*
 * Opens a confirmation dialog for a given Context. It creates a new MaterialDialog and passes it
 * to showSafely with a ConfirmationDialogBuilder that applies the message and confirm callback.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.base.util.extentions.showSafely

internal class ConfirmationDialogShower(
        private val message: String,
        private val onConfirm: () -> Unit
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        MaterialDialog(context).showSafely(
                builder = ConfirmationDialogBuilder(message = message, onConfirm = onConfirm)
        )
    }
}
