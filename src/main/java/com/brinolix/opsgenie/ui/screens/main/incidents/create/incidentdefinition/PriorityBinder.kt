/*
 * Shows the current priority's description in a text view. On click, it opens a single-choice
 * dialog that lists every priority, and it sends a newly chosen priority to the fragment's view
 * model.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.ui.common.widget.OGTextView
import com.brinolix.opsgenie.util.extentions.onClick

internal class PriorityBinder(
        private val fragment: IncidentDefinitionFragment
) : (OGTextView, Priority) -> Unit {
    override fun invoke(priorityContainer: OGTextView, currentPriority: Priority) {
        priorityContainer.text = currentPriority.description
        priorityContainer.onClick {
            // The dialog list below uses the same values() order, so this index preselects the
            // current priority and the chosen index maps back through values()[index].
            val checkedItem = Priority.values().indexOf(currentPriority)
            MaterialDialog(fragment.binding.root.context).showSafely {
                title(R.string.choose_priority)
                listItemsSingleChoice(
                        items = Priority.values().map { it.description },
                        initialSelection = checkedItem
                ) { _, index, _ ->
                    if (checkedItem != index) fragment.viewModel.setPriority(Priority.values()[index])
                }
                positiveButton(text = "OK")
                negativeButton(text = "CANCEL")
            }
        }
    }
}
