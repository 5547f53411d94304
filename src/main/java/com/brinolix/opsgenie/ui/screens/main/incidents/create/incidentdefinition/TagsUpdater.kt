/*
 * Renders a list of tag strings into a tag group. TagsBinder registers it as the update step for
 * the listened tags.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.util.extentions.setStringTags

internal object TagsUpdater : (OGTagGroup, List<String>) -> Unit {
    override fun invoke(tagGroup: OGTagGroup, tags: List<String>) {
        tagGroup.setStringTags(tags)
    }
}
