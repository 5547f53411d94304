/*
 * Shows a list of tag strings as the tags of a tag group by handing them to setStringTags.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.util.extentions.setStringTags

object TagsUpdater : (OGTagGroup, List<String>) -> Unit {
    override fun invoke(
        view: OGTagGroup,
        tags: List<String>,
    ) = view.setStringTags(tags)
}
