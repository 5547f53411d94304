/*
 * Makes the conference bridge row open a single-choice dialog of named bridges when there is
 * something to pick, and makes it inert otherwise. Each binding reads the current SelectionState.
 * After OK is pressed, the chosen position and a copy of the state holding only the listed bridges
 * go to ConferenceBridgeItemSelectedHandler.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.SelectionState
import com.brinolix.opsgenie.util.extentions.onClick

class ConferenceBridgeClickBinder(private val fragment: IncidentDefinitionFragment) : (ConstraintLayout, SelectionState<ConferenceCallSetup>) -> Unit {
    override fun invoke(layout: ConstraintLayout, conferenceBridgeState: SelectionState<ConferenceCallSetup>) {
        // The dialog is offered only when loading has finished and at least one bridge exists.
        val isConferenceBridgeAvailable = conferenceBridgeState.list.isNotEmpty() && !conferenceBridgeState.isLoading
        if (isConferenceBridgeAvailable) {
            layout.isClickable = true
            layout.onClick {
                // Unnamed bridges are dropped, and the handler receives this same filtered list,
                // so dialog positions match list indices.
                val presentList = conferenceBridgeState.list.filter { it.name != null }
                // Gives -1 when nothing is selected or the selected bridge has no name.
                val selectedPosition = presentList.indexOf(conferenceBridgeState.selected)
                MaterialDialog(fragment.binding.root.context).showSafely {
                    title(res = R.string.select_conference_bridge)
                    listItemsSingleChoice(
                        items = presentList.map { it.name!! },
                        initialSelection = selectedPosition,
                        waitForPositiveButton = true,
                        selection = ConferenceBridgeItemSelectedHandler(
                            selectedPosition,
                            conferenceBridgeState.copy(list = presentList),
                            fragment
                        )
                    )
                    positiveButton(text = "OK")
                    negativeButton(text = "CANCEL")
                }
            }
        } else {
            layout.isClickable = false
            // An empty handler replaces any dialog-opening click left from an earlier binding.
            layout.onClick { }
        }
    }
}
