/*
 * Shows a priority by writing its description into the text view, replacing any earlier text.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.ui.common.widget.OGTextView

internal object PriorityTextUpdater : (OGTextView, Priority) -> Unit {
    override fun invoke(textView: OGTextView, priority: Priority) {
        textView.text = priority.description
    }
}
