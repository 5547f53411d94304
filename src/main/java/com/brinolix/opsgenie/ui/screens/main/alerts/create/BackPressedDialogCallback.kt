package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.afollestad.materialdialogs.MaterialDialog

/**
 * The dialog argument is ignored; confirming always goes to the activity.
 */
internal class BackPressedDialogCallback(
    private val activity: CreateAlertActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        // Runs the activity's inherited (super) back handling once the user confirms.
        activity.onBackPressedConfirmed()
    }
}
