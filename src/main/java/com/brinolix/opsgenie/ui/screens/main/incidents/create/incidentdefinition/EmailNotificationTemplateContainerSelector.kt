/*
 * Returns the email notification template container from the incident definition binding, so the
 * binding itself can be passed as a selector function.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding

internal object EmailNotificationTemplateContainerSelector : (FragmentIncidentDefinitionBinding) -> ConstraintLayout {
    override fun invoke(view: FragmentIncidentDefinitionBinding) = view.emailNotificationTemplateContainer
}
