/*
 * Lists UI requests a screen carries out: a dialog built from a Context, a tagged dialog fragment,
 * or a success or error snackbar.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions

import android.content.Context
import androidx.fragment.app.DialogFragment

sealed class SelectedIncidentEvent {
    data class ShowDialog(val block: (Context) -> Unit): SelectedIncidentEvent()
    data class ShowDialogFragment(
        val tag: String,
        val fragment: DialogFragment
    ): SelectedIncidentEvent()

    data class ShowSuccessSnackbarMessage(val message: String): SelectedIncidentEvent()
    data class ShowErrorSnackbarMessage(val message: String): SelectedIncidentEvent()
}
