/*
 * Shows a list of action strings as the tags of a tag group by handing them to setStringTags.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.util.extentions.setStringTags

object ActionsUpdater : (OGTagGroup, List<String>) -> Unit {
    override fun invoke(
        view: OGTagGroup,
        actions: List<String>,
    ) = view.setStringTags(actions)
}
