/*
 * Forwards each tag removed from the tag group to the view model, naming the tag only by its text.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

internal class TagRemovedHandler(private val fragment: IncidentDefinitionFragment) :
    (OGTagGroup, OGTagGroup.TagContent) -> Unit {
    override fun invoke(group: OGTagGroup, tagContent: OGTagGroup.TagContent) {
        fragment.viewModel.removeTag(tagContent.text)
    }
}
