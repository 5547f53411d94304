/*
 * Writes a label onto a text view from an email notification template selection state.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate
import com.brinolix.opsgenie.ui.common.widget.OGTextView
import com.brinolix.opsgenie.ui.screens.main.incidents.create.SelectionState

internal object EmailNotificationTemplateTextUpdater :
    (OGTextView, SelectionState<EmailNotificationTemplate>) -> Unit {
    override fun invoke(
        textView: OGTextView,
        emailNotificationTemplateState: SelectionState<EmailNotificationTemplate>
    ) {
        // Priority order: the selected template's name comes first; otherwise "Loading" while
        // loading, the empty-list message once loading has finished with no templates, and "None"
        // when templates exist but none is selected.
        textView.text = emailNotificationTemplateState.selected?.templateName ?: if (emailNotificationTemplateState.isLoading)
                "Loading"
            else if (!emailNotificationTemplateState.isLoading && emailNotificationTemplateState.list.isEmpty())
                "There is no email template"
            else
                "None"

    }
}
