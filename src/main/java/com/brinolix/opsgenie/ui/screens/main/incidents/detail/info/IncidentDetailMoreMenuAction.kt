/*
 * Lists incident detail menu actions, each with a fixed display title, and is Parcelable so an
 * action can be stored in a Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class IncidentDetailMoreMenuAction(val title: String) : Parcelable {
    Responders("Responders"),
    AssociatedAlerts("Associated alerts"),
    ExtraProperties("Extra properties"),
    LinkJiraIssue("Link Jira issue"),
    LinkTicket("Link JSM request"),
    ShareIncident("Share incident");
}
