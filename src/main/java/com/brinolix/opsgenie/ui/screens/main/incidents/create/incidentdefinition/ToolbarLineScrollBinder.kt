/*
 * Ties the fragment's toolbar line visibility to the scroll position of the given scroll view,
 * using the changeVisibilityOfViewByScroll extension.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.ui.common.widget.OGScrollView
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll

internal class ToolbarLineScrollBinder(private val fragment: IncidentDefinitionFragment)
    : (OGScrollView) -> Unit {

    override fun invoke(scrollView: OGScrollView) {
        scrollView.changeVisibilityOfViewByScroll(fragment.binding.viewToolbarLine)
    }
}
