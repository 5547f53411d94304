/*
 * Sets the conference bridge label from its selection state. The checks run in order: a named
 * selection, then loading, then an available list, then the empty case.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.ui.common.widget.OGTextView
import com.brinolix.opsgenie.ui.screens.main.incidents.create.SelectionState

class ConferenceBridgeTextUpdater(private val fragment: IncidentDefinitionFragment) : (OGTextView, SelectionState<ConferenceCallSetup>) -> Unit {
    override fun invoke(textView: OGTextView, state: SelectionState<ConferenceCallSetup>) {
        // For example, with no selection, loading finished and an empty list, the text falls
        // through to the no-bridge message.
        textView.text = if (state.selected?.name != null) state.selected?.name
        else if (state.isLoading) "Loading"
        else if (!state.isLoading && state.list.isNotEmpty()) fragment.getString(R.string.select_conference_bridge)
        else "There is no conference bridge"
    }
}
