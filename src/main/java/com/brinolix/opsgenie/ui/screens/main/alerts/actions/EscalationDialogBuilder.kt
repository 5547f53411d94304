/*
 * Sets up a single-choice escalation picker. The listItems supply the visible labels, and
 * EscalationItemSelected maps the chosen index back into escalations and reports that escalation.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.domain.model.Escalation

internal class EscalationDialogBuilder(
        private val listItems: List<String>,
        private val onEscalationSelected: (Escalation) -> Unit,
        private val escalations: List<Escalation>
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "Select escalation")
        // listItems and escalations must have the same length and order, because the index of the
        // selected label is used directly as a position in escalations.
        dialog.listItemsSingleChoice(
                items = listItems,
                selection = EscalationItemSelected(
                        onEscalationSelected = onEscalationSelected,
                        escalations = escalations
                )
        )
        dialog.positiveButton(text = "OK")
        dialog.negativeButton(text = "CANCEL")
    }
}
