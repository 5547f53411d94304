/*
 * Wires the add-actions button so that a click opens a tags input dialog seeded with the current
 * actions. The dialog's callback writes the entered actions back through the fragment's view model
 * and then hides the keyboard.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.ui.common.view.TagsInputDialogFragment
import com.brinolix.opsgenie.util.extentions.onClick

internal class AddActionsClickBinder(
        private val fragment: IncidentDefinitionFragment
) : (AppCompatButton, List<String>) -> Unit {

    override fun invoke(addActionsButton: AppCompatButton, actions: List<String>) {
        with(addActionsButton) {
            onClick {
                fragment.showDialogFragmentSafely(DIALOG_TAG) {
                    TagsInputDialogFragment
                            .newInstance(
                                    "Add Action(s)",
                                    "Type actions here. Use commas in between for multiple actions",
                                    ArrayList(actions)
                            ).apply {
                                // The view model is updated before the keyboard is hidden, and the
                                // keyboard is hidden through the dialog's own activity.
                                callback = {
                            fragment.viewModel.setActions(it)
                            KeyboardUtil.hideKeyboard(requireActivity())
                        }
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Tag under which showDialogFragmentSafely tracks this dialog in the fragment.
         */
        private const val DIALOG_TAG = "tags_input_create_incident_add_actions"
    }
}
