/*
 * Events the incident detail screen emits: one delivers the tabs plus the last selected tab type,
 * the other requests back navigation.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

import com.brinolix.stategenie.Event

sealed class IncidentDetailEvent : Event {
    data class LoadTabs(
        val tabs: List<IncidentDetailTab>,
        val lastSelectedTabType: IncidentDetailTabType?
    ) : IncidentDetailEvent()

    object NavigateToBack : IncidentDetailEvent()
}
