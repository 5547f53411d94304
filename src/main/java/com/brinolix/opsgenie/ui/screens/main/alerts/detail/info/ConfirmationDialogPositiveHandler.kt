/*
 * Positive-button click handler that ignores the dialog it receives and runs the stored
 * confirmation callback.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.afollestad.materialdialogs.MaterialDialog

@Suppress("ClassName")
internal class ConfirmationDialogPositiveHandler(
  private val onConfirm: () -> Unit,
) : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    onConfirm()
  }
}
