/*
 * Click handler that opens the tags input dialog under its own tag. The factory it passes carries
 * the current tags and the fragment that the result callback needs.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.view.View
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely

internal class ShowTagsInputOnClick(private val fragment: IncidentDefinitionFragment,
                                    private val currentTags : List<String>) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showDialogFragmentSafely("tags_input_create_incident_add_tags", TagsInputDialogFactory(currentTags, fragment))
    }
}
