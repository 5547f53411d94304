package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

/**
 * Only deletions reach the callback; appends are ignored. Each call registers a new listener
 * object.
 */
fun OGTagGroup.addTagRemovedListener(callback : (tagGroup : OGTagGroup, tag : OGTagGroup.TagContent) -> Unit) {
    val listener = object : OGTagGroup.OnTagChangeListener {
        override fun onTagAppend(tagGroup: OGTagGroup, tagContent: OGTagGroup.TagContent) {
            // unused
        }

        override fun onTagDelete(tagGroup: OGTagGroup, tagContent: OGTagGroup.TagContent) {
            callback(tagGroup, tagContent)
        }

    }
    addOnTagChangeListener(listener)
}
