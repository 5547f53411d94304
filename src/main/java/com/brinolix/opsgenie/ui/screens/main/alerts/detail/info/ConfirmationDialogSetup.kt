/*
 * Sets up a dialog as a confirmation. The message becomes the title, OK runs the confirm callback,
 * and cancel is added without a click action.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R

@Suppress("ClassName")
internal class ConfirmationDialogSetup(
  private val message: String,
  private val onConfirm: () -> Unit,
) : (MaterialDialog) -> Unit {
  override operator fun invoke(dialog: MaterialDialog) {
    dialog.apply {
      title(text = message)
      positiveButton(R.string.ok, click = ConfirmationDialogPositiveHandler(onConfirm))

      negativeButton(R.string.dialog_cancel)
    }
  }
}
