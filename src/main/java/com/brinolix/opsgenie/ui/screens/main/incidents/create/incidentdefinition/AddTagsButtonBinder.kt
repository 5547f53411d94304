/*
 * Wires the add-tags button so that a click opens the tags input dialog through
 * ShowTagsInputOnClick.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.util.extentions.onClick

internal class AddTagsButtonBinder(private val fragment: IncidentDefinitionFragment) : (AppCompatButton, List<String>) -> Unit {
    override fun invoke(addTagsButton: AppCompatButton, currentTags: List<String>) {
        // The click handler keeps the list given here and later passes it to the dialog factory.
        addTagsButton.onClick(ShowTagsInputOnClick(fragment, currentTags))
    }
}
