/*
 * Binds the summary field both ways: state pushes text into the field and each edit is sent back
 * to the shared view model.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.core.widget.addTextChangedListener

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.stategeniebindings.ViewBindingContext

internal class SummaryEditTextBinder(
        private val context: ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>,
        private val fragment: IncidentDefinitionFragment
) : Function1<OGEditText, Unit> {

    override operator fun invoke(summaryEditText: OGEditText) {

        context.run { summaryEditText.listenTo { summary } }
                .update { summary ->
                    if (summary != text?.toString()) {
                        setTextIfChanged(summary)
                    }
                }

        summaryEditText.addTextChangedListener {
            // A null Editable becomes an empty summary.
            fragment.viewModel.setSummary(it?.toString() ?: "")
        }
    }

}
