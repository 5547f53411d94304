/*
 * Lists the one-shot events the alert detail info screen sends to its UI, each a subclass of the
 * sealed Event type that carries what the receiver needs to act.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.stategenie.Event

sealed class AlertDetailInfoEvent : Event {
    class NavigateToIncidentDetail(
        val incidentId: String,
    ) : AlertDetailInfoEvent()

    class NavigateToAlertDetailsInJiraCloud(
        val alertId: String,
        val atlassianCloudName: String?,
        val isJiraAppAvailable: Boolean,
    ) : AlertDetailInfoEvent()

    class NavigateToIccSetup(
        val videoConference: VideoConference,
    ) : AlertDetailInfoEvent()

    /**
     * Holds the menu choices together with the callback that the receiver calls with the action
     * the user picks.
     */
    class ShowMoreMenuActions(
        val actions: List<AlertDetailInfoMoreMenuAction>,
        val onActionSelected: (AlertDetailInfoMoreMenuAction) -> Unit,
    ) : AlertDetailInfoEvent()

    /**
     * Pairs the message with the callback that the receiver runs to carry out the confirmed step.
     */
    class ShowConfirmationDialog(
        val message: String,
        val onConfirm: () -> Unit,
    ) : AlertDetailInfoEvent()

    class ShareAlertUrl(val text: String) : AlertDetailInfoEvent()

    class ShowDialogFragment(val tag: String, val fragment: DialogFragment) : AlertDetailInfoEvent()
    /**
     * Carries a function that shows the dialog once it is given a Context, so the event itself
     * holds no Context.
     */
    class ShowDialog(val showDialog: (context: Context) -> Unit) : AlertDetailInfoEvent()

}
