/*
 * Sets the title field's hint from state, with a resource string as fallback.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.ui.common.widget.OGEditText

internal class StatusPageTitleHintSetter constructor(
    private val fragment: IncidentDefinitionFragment
) : (OGEditText, String) -> Unit {
    override fun invoke(view: OGEditText, statusPageTitleTextHint: String) {
        // takeIf turns an empty hint into null so the elvis picks
        // R.string.incident_spe_title_hint; "" gives the resource, while "Outage" is kept as is.
        view.hint = statusPageTitleTextHint.takeIf {
            it.isNotEmpty()
        } ?: fragment.resourceProvider.getString(R.string.incident_spe_title_hint)
    }
}
