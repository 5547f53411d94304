/*
 * Makes a click on the given button call showAdvanced on the fragment's view model. The button is
 * the show-all-fields button from the binding.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.util.extentions.onClick

internal class ShowAdvancedClickBinder(
        private val fragment: IncidentDefinitionFragment
) : (AppCompatButton) -> Unit {

    override fun invoke(showAllFielsButton: AppCompatButton) {
        with(showAllFielsButton) {
            onClick { fragment.viewModel.showAdvanced() }
        }
    }
}
