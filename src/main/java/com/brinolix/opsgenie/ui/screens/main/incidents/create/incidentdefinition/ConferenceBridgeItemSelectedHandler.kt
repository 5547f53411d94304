/*
 * Single-choice dialog callback for conference bridges: if the tapped index differs from the
 * position selected when the handler was built, it takes that setup from the state list and passes
 * it to the fragment's view model.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.SelectionState

internal class ConferenceBridgeItemSelectedHandler(private val selectedPosition: Int, private val conferenceBridgeState: SelectionState<ConferenceCallSetup>, private val fragment: IncidentDefinitionFragment) :
    (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(materialDialog: MaterialDialog, i: Int, charSequence: CharSequence) {
        if (selectedPosition != i) {
            val setup = conferenceBridgeState.list[i]
            fragment.viewModel.selectConferenceBridge(setup)
        }
    }
}
