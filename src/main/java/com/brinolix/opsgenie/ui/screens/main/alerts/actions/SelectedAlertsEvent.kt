/*
 * Holds one-shot UI requests for the alerts screen: build a dialog from a Context, show a dialog
 * fragment under a tag, or show an error or success snackbar text.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * Events for all selected alerts actions
 */
sealed class SelectedAlertsEvent {
    /**
     * The block gets its Context from whoever handles the event, so the event itself holds no
     * Context.
     */
    data class ShowDialog(val block: (Context) -> Unit) : SelectedAlertsEvent()

    /**
     * Present dialog fragment
     */
    data class ShowDialogFragment(val tag: String, val fragment: DialogFragment) :
        SelectedAlertsEvent()

    data class ShowErrorSnackbarMessage(val message: String) : SelectedAlertsEvent()
    data class ShowSuccessSnackbarMessage(val message: String) : SelectedAlertsEvent()
}
