/*
 * Defines the fixed set of one-off events the alerts screen emits as stategenie Events, each
 * carrying the data or callbacks its receiver needs to show a dialog or list or to navigate.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.stategenie.Event

sealed class AlertsEvent : Event {
    /**
     * The lambda builds the dialog itself; the receiver only supplies a Context.
     */
    class ShowDialog(val showDialog: (context: Context) -> Unit) : AlertsEvent()
    class ShowDialogFragment(val tag: String, val fragment: DialogFragment) : AlertsEvent()
    class ShowConfirmationDialog(val message: String, val onConfirm: () -> Unit) : AlertsEvent()
    class NavigateToJiraAppFromBanner(
        val isJiraAppAvailable: Boolean,
        val atlassianCloudName: String? = null
    ) : AlertsEvent()

    class ShowAlertListActions(
        val actions: List<AlertListAction>,
        val onActionSelected: (AlertListAction) -> Unit
    ) : AlertsEvent()

    /**
     * Unlike the plain classes above, these data classes compare by value, so two events with
     * equal payloads are equal.
     */
    data class NavigateToAlertDetail(val alertIdentifier: AlertIdentifier) : AlertsEvent()
    data class ShowSavedSearchList(val savedSearches: List<SavedSearch>) : AlertsEvent()
}
