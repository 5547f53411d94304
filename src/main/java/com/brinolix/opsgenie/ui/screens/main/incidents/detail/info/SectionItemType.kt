/*
 * Lists the incident-detail section kinds, each carrying the fixed English title shown for it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

enum class SectionItemType(val title: String) {
    Services("Services"),
    Responders("Responders"),
    AssociatedAlerts("Associated alerts"),
    ExtraProperties("Extra properties"),
    LinkedIssues("Linked issues"),
    LinkedTickets("Linked requests"),
    Postmortem("Postmortem")
}
