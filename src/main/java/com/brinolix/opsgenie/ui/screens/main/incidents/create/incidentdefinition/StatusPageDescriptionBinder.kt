/*
 * Binds the status page description edit text to create-incident state in both directions. One
 * state listener writes the description text into the field, a second writes the hint, and a
 * TextWatcher sends every user edit back to the view model. Text set from state also fires the
 * watcher, which is why text writes are guarded.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.text.Editable
import android.text.TextWatcher

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.stategeniebindings.ViewBindingContext

internal class StatusPageDescriptionBinder(
        private val bindingContext: ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>,
        private val fragment: IncidentDefinitionFragment
) : (OGEditText) -> Unit {
    override fun invoke(
            speDetailsEditText: OGEditText
    ) {
        bindingContext.run { speDetailsEditText.listenTo(CreateIncidentState::statusPageDescriptionText) }
                .update { speDetailsText -> val editText = this
                    // Skipping equal text stops the field from being rewritten when state only
                    // echoes what the user typed; a rewrite would reset the cursor and fire the
                    // watcher again.
                    if (speDetailsText != editText.text?.toString()) {
                        editText.setTextIfChanged(speDetailsText)
                    }
                }

        bindingContext.run { speDetailsEditText.listenTo(CreateIncidentState::statusPageDescriptionHint) }
                .update { statusPageDescriptionHint -> val editText = this
                    // An empty hint in state counts as absent, so the resource hint is shown
                    // instead.
                    val hint = if(statusPageDescriptionHint.isNotEmpty()) statusPageDescriptionHint else null
                    editText.hint = hint ?: fragment.resourceProvider.getString(R.string.incident_spe_details_hint)
                }

        speDetailsEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // A null Editable is sent as empty text, so the view model never receives null.
                fragment.viewModel.setStatusPageDescription(text?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }
}
