/*
 * Wires the select-service button so that a click opens the service picker dialog through
 * ShowSelectServiceDialogOnClick.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.util.extentions.onClick

internal class SelectServiceButtonBinder(val fragment: IncidentDefinitionFragment) :
    (AppCompatButton, List<IdNamePair>) -> Unit {
    override fun invoke(button: AppCompatButton, currentServices: List<IdNamePair>) {
        // The services given here are held by the click handler and seed the dialog it opens.
        button.onClick(ShowSelectServiceDialogOnClick(fragment, currentServices))
    }
}
