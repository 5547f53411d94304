/*
 * Picks the content scroll view out of the incident definition binding, so the toolbar line can
 * react to scrolling.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGScrollView

internal object ContentScrollViewSelector : (FragmentIncidentDefinitionBinding) -> OGScrollView {
    override fun invoke(binding: FragmentIncidentDefinitionBinding): OGScrollView {
        return binding.contentScrollview
    }
}
