/*
 * Click handler that opens the select-service dialog under the "select_service" tag. It passes
 * showDialogFragmentSafely a factory holding the current services, not a dialog that is already
 * built.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.view.View
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.domain.model.IdNamePair

internal class ShowSelectServiceDialogOnClick(private val fragment: IncidentDefinitionFragment, private val currentServices: List<IdNamePair>) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showDialogFragmentSafely("select_service", SelectServiceDialogFactory(currentServices))
    }
}
